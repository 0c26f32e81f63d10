/*
 * Generates item tag files for the "lategamegolems" namespace. m_6577_ opens each tag from
 * Registration with m_206424_ and adds items through chained m_126582_ calls. The tags are not
 * nested, so the weapon tag repeats every member of the sword, spear, mace and axe tags, and
 * several special weapons sit in more than one tag. The block tag provider passed to the
 * constructor comes from DataGenerators.
 */
package quaroren.lategamegolems.datagen;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.BlockTagsProvider;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class TutItemTags extends ItemTagsProvider {
    /**
     * The BlockTagsProvider argument is the instance DataGenerators built just before, handed on
     * to the ItemTagsProvider superclass.
     */
    public TutItemTags(DataGenerator gen, BlockTagsProvider blocks, ExistingFileHelper helper) {
        super(gen, blocks, "lategamegolems", helper);
    }

    @Override
    protected void m_6577_() {
        // Each weapon-kind tag holds the same four materials: iron, emerald, diamond and
        // netherite.
        m_206424_(Registration.LGG_SWORD_TAG)
                .m_126582_(Registration.LGG_SWORD_IRON.get())
                .m_126582_(Registration.LGG_SWORD_EMERALD.get())
                .m_126582_(Registration.LGG_SWORD_DIAMOND.get())
                .m_126582_(Registration.LGG_SWORD_NETHERITE.get());

        m_206424_(Registration.LGG_SPEAR_TAG)
                .m_126582_(Registration.LGG_SPEAR_IRON.get())
                .m_126582_(Registration.LGG_SPEAR_EMERALD.get())
                .m_126582_(Registration.LGG_SPEAR_DIAMOND.get())
                .m_126582_(Registration.LGG_SPEAR_NETHERITE.get());

        m_206424_(Registration.LGG_AXE_TAG)
                .m_126582_(Registration.LGG_AXE_IRON.get())
                .m_126582_(Registration.LGG_AXE_EMERALD.get())
                .m_126582_(Registration.LGG_AXE_DIAMOND.get())
                .m_126582_(Registration.LGG_AXE_NETHERITE.get());

        m_206424_(Registration.LGG_MACE_TAG)
                .m_126582_(Registration.LGG_MACE_IRON.get())
                .m_126582_(Registration.LGG_MACE_EMERALD.get())
                .m_126582_(Registration.LGG_MACE_DIAMOND.get())
                .m_126582_(Registration.LGG_MACE_NETHERITE.get());

        // Built by listing the sixteen items again rather than referencing the four kind tags, so
        // an item added to one of those tags must be added here too to stay in the weapon tag.
        m_206424_(Registration.LGG_WEAPON_TAG)
                .m_126582_(Registration.LGG_SWORD_IRON.get())
                .m_126582_(Registration.LGG_SWORD_EMERALD.get())
                .m_126582_(Registration.LGG_SWORD_DIAMOND.get())
                .m_126582_(Registration.LGG_SWORD_NETHERITE.get())
                .m_126582_(Registration.LGG_SPEAR_IRON.get())
                .m_126582_(Registration.LGG_SPEAR_EMERALD.get())
                .m_126582_(Registration.LGG_SPEAR_DIAMOND.get())
                .m_126582_(Registration.LGG_SPEAR_NETHERITE.get())
                .m_126582_(Registration.LGG_MACE_IRON.get())
                .m_126582_(Registration.LGG_MACE_EMERALD.get())
                .m_126582_(Registration.LGG_MACE_DIAMOND.get())
                .m_126582_(Registration.LGG_MACE_NETHERITE.get())
                .m_126582_(Registration.LGG_AXE_IRON.get())
                .m_126582_(Registration.LGG_AXE_EMERALD.get())
                .m_126582_(Registration.LGG_AXE_DIAMOND.get())
                .m_126582_(Registration.LGG_AXE_NETHERITE.get())
        ;

        m_206424_(Registration.LGG_AI_CHIP_TAG)
                .m_126582_(Registration.LGG_AI_CHIP_FOLLOWER.get())
                .m_126582_(Registration.LGG_AI_CHIP_GUARD.get())
        ;

        // All five gem items.
        m_206424_(Registration.LGG_GEM_TAG)
                .m_126582_(Registration.LGG_GEM_REGEN.get())
                .m_126582_(Registration.LGG_GEM_STRENGTH.get())
                .m_126582_(Registration.LGG_GEM_SWIM_SPEED.get())
                .m_126582_(Registration.LGG_GEM_SPEED.get())
                .m_126582_(Registration.LGG_GEM_FIRE_RESISTANCE.get())
        ;

        // All five death modules, in a different order from TutItemModels; order within a tag has
        // no effect on membership.
        m_206424_(Registration.LGG_DEATH_PROCESS_TAG)
                .m_126582_(Registration.LGG_DEATH_PROCESS_EXPLODE.get())
                .m_126582_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get())
                .m_126582_(Registration.LGG_DEATH_PROCESS_DEACTIVATE.get())
                .m_126582_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get())
                .m_126582_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())
        ;

        // The upgrade package is tagged together with the four tier upgrades, while the repair
        // toolkit belongs to no tag here.
        m_206424_(Registration.LGG_UPGRADE_TAG)
                .m_126582_(Registration.LGG_UPGRADE_PACKAGE.get())
                .m_126582_(Registration.LGG_UPGRADE_IRON.get())
                .m_126582_(Registration.LGG_UPGRADE_EMERALD.get())
                .m_126582_(Registration.LGG_UPGRADE_DIAMOND.get())
                .m_126582_(Registration.LGG_UPGRADE_NETHERITE.get())
        ;

        // Special weapons overlap across tags. The minigun is in the heavy, remove-arm and
        // upper-body tags, and the shield in heavy and arm. Both flamers are in arm and the
        // general special weapon tag, and the laser in the special weapon and shoulder tags.
        m_206424_(Registration.LGG_SPECIAL_WEAPON_HEAVY_TAG)
                .m_126582_(Registration.LGG_SHIELD.get())
                .m_126582_(Registration.LGG_MINIGUN.get())
                ;

        // Of the two heavy weapons only the minigun gets this tag; the shield does not.
        m_206424_(Registration.LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG)
                .m_126582_(Registration.LGG_MINIGUN.get())
        ;

        m_206424_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY)
                .m_126582_(Registration.LGG_MINIGUN.get())
        ;

        m_206424_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG)
                .m_126582_(Registration.LGG_SHIELD.get())
                .m_126582_(Registration.LGG_FLAMER.get())
                .m_126582_(Registration.LGG_FLAMER_MAGIC.get())
                ;

        // This tag lists the laser and both flamers but neither the shield nor the minigun.
        m_206424_(Registration.LGG_SPECIAL_WEAPON_TAG)
                .m_126582_(Registration.LGG_LASER.get())
                .m_126582_(Registration.LGG_FLAMER.get())
                .m_126582_(Registration.LGG_FLAMER_MAGIC.get())
        ;

        m_206424_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG)
                .m_126582_(Registration.LGG_LASER.get())
        ;
    }

    /**
     * Returns a fixed label string, following the same pattern as TutBlockTags.
     */
    @Override
    public String m_6055_() {
        return "Late Game Golem Item Tags";
    }
}
