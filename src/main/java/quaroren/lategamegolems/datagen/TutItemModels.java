/*
 * Generates item model JSON for the "lategamegolems" namespace. registerModels names each model
 * after its item's registry id path, taken through m_135815_, and uses one of three patterns. The
 * spawn egg gets a vanilla parent and no texture. Simple items get a flat item/generated model
 * with one layer0 texture. Weapons get a mod-owned parent such as item/lgg_sword, with texture "0"
 * swapped for each material. DataGenerators adds this provider when the event includes client
 * data.
 */
package quaroren.lategamegolems.datagen;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class TutItemModels extends ItemModelProvider {

    public TutItemModels(DataGenerator generator, ExistingFileHelper existingFileHelper) {
        super(generator, "lategamegolems", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // The egg inherits everything from minecraft:item/template_spawn_egg, since mcLoc resolves
        // in the vanilla namespace; no texture is set here.
        withExistingParent(Registration.LGG_ENTITY_EGG.getId().m_135815_(), mcLoc("item/template_spawn_egg"));

        // Each singleTexture call writes a model named after the item's id path, with parent
        // minecraft:item/generated and layer0 pointing at lategamegolems:item/<texture name>; for
        // example the deactivate module's layer0 is
        // lategamegolems:item/lgg_death_process_deactivate.
        singleTexture(Registration.LGG_DEATH_PROCESS_DEACTIVATE.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_death_process_deactivate"));
        singleTexture(Registration.LGG_DEATH_PROCESS_EXPLODE.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_death_process_explode"));
        singleTexture(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_death_process_deactivate_teleport"));
        singleTexture(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_death_process_self_repair"));
        singleTexture(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_death_process_self_repair_teleport"));

        singleTexture(Registration.LGG_AI_CHIP_FOLLOWER.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_ai_chip_follower"));
        singleTexture(Registration.LGG_AI_CHIP_GUARD.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_ai_chip_guard"));

        // The upgrade package and repair toolkit share the flat pattern with the four tiered
        // upgrades that follow.
        singleTexture(Registration.LGG_UPGRADE_PACKAGE.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_upgrade_package"));
        singleTexture(Registration.LGG_REPAIR_TOOLKIT.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_repair_toolkit"));
        singleTexture(Registration.LGG_UPGRADE_IRON.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_upgrade_iron"));
        singleTexture(Registration.LGG_UPGRADE_EMERALD.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_upgrade_emerald"));
        singleTexture(Registration.LGG_UPGRADE_DIAMOND.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_upgrade_diamond"));
        singleTexture(Registration.LGG_UPGRADE_NETHERITE.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_upgrade_netherite"));

        singleTexture(Registration.LGG_GEM_REGEN.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_gem_regen"));
        singleTexture(Registration.LGG_GEM_SPEED.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_gem_speed"));
        singleTexture(Registration.LGG_GEM_FIRE_RESISTANCE.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_gem_fire_resistance"));
        singleTexture(Registration.LGG_GEM_SWIM_SPEED.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_gem_swim_speed"));
        singleTexture(Registration.LGG_GEM_STRENGTH.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_gem_strength"));

        singleTexture(Registration.LGG_TELEPORTER.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_teleporter"));
        // Here the texture name is given directly as item/lgg_pearl rather than built from the id,
        // so renaming the item's registry id does not change which texture it uses.
        singleTexture(Registration.LGG_ENDER_PEARL_PROJECTILE.getId().m_135815_(), mcLoc("item/generated"),"layer0",modLoc("item/lgg_pearl"));

        // Swords use withExistingParent with modLoc("item/lgg_sword"), a model this provider does
        // not generate, so it has to be present in the mod's resources; each material only
        // replaces texture key "0", e.g. the iron sword gets lategamegolems:item/lgg_sword_iron.
        withExistingParent(Registration.LGG_SWORD_IRON.getId().m_135815_(), modLoc("item/lgg_sword")).texture("0", modLoc("item/lgg_sword_iron"));
        withExistingParent(Registration.LGG_SWORD_EMERALD.getId().m_135815_(), modLoc("item/lgg_sword")).texture("0", modLoc("item/lgg_sword_emerald"));
        withExistingParent(Registration.LGG_SWORD_DIAMOND.getId().m_135815_(), modLoc("item/lgg_sword")).texture("0", modLoc("item/lgg_sword_diamond"));
        withExistingParent(Registration.LGG_SWORD_NETHERITE.getId().m_135815_(), modLoc("item/lgg_sword")).texture("0", modLoc("item/lgg_sword_netherite"));

        // Spears follow the sword pattern with parent item/lgg_spear and one texture per material.
        withExistingParent(Registration.LGG_SPEAR_IRON.getId().m_135815_(), modLoc("item/lgg_spear")).texture("0", modLoc("item/lgg_spear_iron"));
        withExistingParent(Registration.LGG_SPEAR_EMERALD.getId().m_135815_(), modLoc("item/lgg_spear")).texture("0", modLoc("item/lgg_spear_emerald"));
        withExistingParent(Registration.LGG_SPEAR_DIAMOND.getId().m_135815_(), modLoc("item/lgg_spear")).texture("0", modLoc("item/lgg_spear_diamond"));
        withExistingParent(Registration.LGG_SPEAR_NETHERITE.getId().m_135815_(), modLoc("item/lgg_spear")).texture("0", modLoc("item/lgg_spear_netherite"));

        // Maces use parent item/lgg_mace the same way.
        withExistingParent(Registration.LGG_MACE_IRON.getId().m_135815_(), modLoc("item/lgg_mace")).texture("0", modLoc("item/lgg_mace_iron"));
        withExistingParent(Registration.LGG_MACE_EMERALD.getId().m_135815_(), modLoc("item/lgg_mace")).texture("0", modLoc("item/lgg_mace_emerald"));
        withExistingParent(Registration.LGG_MACE_DIAMOND.getId().m_135815_(), modLoc("item/lgg_mace")).texture("0", modLoc("item/lgg_mace_diamond"));
        withExistingParent(Registration.LGG_MACE_NETHERITE.getId().m_135815_(), modLoc("item/lgg_mace")).texture("0", modLoc("item/lgg_mace_netherite"));

        // Axes use parent item/lgg_axe the same way; the same four materials appear in TutItemTags
        // and TutLanguageProvider, so a new material has to be added in all three.
        withExistingParent(Registration.LGG_AXE_IRON.getId().m_135815_(), modLoc("item/lgg_axe")).texture("0", modLoc("item/lgg_axe_iron"));
        withExistingParent(Registration.LGG_AXE_EMERALD.getId().m_135815_(), modLoc("item/lgg_axe")).texture("0", modLoc("item/lgg_axe_emerald"));
        withExistingParent(Registration.LGG_AXE_DIAMOND.getId().m_135815_(), modLoc("item/lgg_axe")).texture("0", modLoc("item/lgg_axe_diamond"));
        withExistingParent(Registration.LGG_AXE_NETHERITE.getId().m_135815_(), modLoc("item/lgg_axe")).texture("0", modLoc("item/lgg_axe_netherite"));

    }
}
