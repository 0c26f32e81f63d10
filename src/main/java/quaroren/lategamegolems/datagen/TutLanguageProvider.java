/*
 * Generates the translation file for one locale in the "lategamegolems" namespace; DataGenerators
 * creates it with "en_us" when client data is included. addTranslations maps one raw key and a
 * list of registered items and entities to display strings.
 */
package quaroren.lategamegolems.datagen;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.LanguageProvider;

public class TutLanguageProvider extends LanguageProvider {

    /**
     * The locale argument decides which language file is written; a second language would need
     * another instance with its own strings.
     */
    public TutLanguageProvider(DataGenerator gen, String locale) {
        super(gen, "lategamegolems", locale);
    }

    @Override
    protected void addTranslations() {
        // The only entry added by a literal key string rather than from a registered object, so
        // renaming that key elsewhere would need this string changed too.
        add("itemGroup.late_game_golems", "Late Game Golem");

        add(Registration.LGG_ENTITY_EGG.get(), "Late Game Golem Egg");
        // The active and deactivated entity entries get the same name, so players see both simply
        // as "Late Game Golem".
        add(Registration.LGG_ENTITY.get(), "Late Game Golem");
        add(Registration.LGG_ENTITY_DEACTIVE.get(), "Late Game Golem");
        add(Registration.LGG_GEM_REGEN.get(), "Gem of Regeneration");
        add(Registration.LGG_GEM_FIRE_RESISTANCE.get(), "Gem of Fire Resistance");
        add(Registration.LGG_GEM_SPEED.get(), "Gem of Speed");
        add(Registration.LGG_GEM_STRENGTH.get(), "Gem of Strength");
        add(Registration.LGG_GEM_SWIM_SPEED.get(), "Gem of Swim Speed");
        // Death module names keep the "Death module:" prefix with no space after the colon, and a
        // hyphen joins the two actions in the combined modules.
        add(Registration.LGG_DEATH_PROCESS_EXPLODE.get(), "Death module:Explode");
        add(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get(), "Death module:Deactivate-Teleport");
        add(Registration.LGG_DEATH_PROCESS_DEACTIVATE.get(), "Death module:Deactivate");
        add(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get(), "Death module:Self Repair");
        add(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get(), "Death module:Self Repair-Teleport");

        add(Registration.LGG_UPGRADE_PACKAGE.get(), "Upgrade Package");
        add(Registration.LGG_REPAIR_TOOLKIT.get(), "Repair Deactivated Golem Kit");
        add(Registration.LGG_UPGRADE_IRON.get(), "Upgrade Tier I");
        add(Registration.LGG_UPGRADE_EMERALD.get(), "Upgrade Tier II");
        add(Registration.LGG_UPGRADE_DIAMOND.get(), "Upgrade Tier III");
        add(Registration.LGG_UPGRADE_NETHERITE.get(), "Upgrade Tier IV");

        add(Registration.LGG_AI_CHIP_FOLLOWER.get(), "Follower AI Chip");
        add(Registration.LGG_AI_CHIP_GUARD.get(), "Guard Chip AI");

        add(Registration.LGG_SHIELD.get(), "Late Game Golem's Shield");

        // Weapons are named "Late Game Golem's <material> <kind>" for each of the four materials,
        // sixteen entries from here through the maces.
        add(Registration.LGG_SWORD_IRON.get(), "Late Game Golem's Iron Sword");
        add(Registration.LGG_SWORD_EMERALD.get(), "Late Game Golem's Emerald Sword");
        add(Registration.LGG_SWORD_DIAMOND.get(), "Late Game Golem's Diamond Sword");
        add(Registration.LGG_SWORD_NETHERITE.get(), "Late Game Golem's Netherite Sword");

        add(Registration.LGG_AXE_IRON.get(), "Late Game Golem's Iron Axe");
        add(Registration.LGG_AXE_EMERALD.get(), "Late Game Golem's Emerald Axe");
        add(Registration.LGG_AXE_DIAMOND.get(), "Late Game Golem's Diamond Axe");
        add(Registration.LGG_AXE_NETHERITE.get(), "Late Game Golem's Netherite Axe");

        add(Registration.LGG_SPEAR_IRON.get(), "Late Game Golem's Iron Spear");
        add(Registration.LGG_SPEAR_EMERALD.get(), "Late Game Golem's Emerald Spear");
        add(Registration.LGG_SPEAR_DIAMOND.get(), "Late Game Golem's Diamond Spear");
        add(Registration.LGG_SPEAR_NETHERITE.get(), "Late Game Golem's Netherite Spear");

        add(Registration.LGG_MACE_IRON.get(), "Late Game Golem's Iron Mace");
        add(Registration.LGG_MACE_EMERALD.get(), "Late Game Golem's Emerald Mace");
        add(Registration.LGG_MACE_DIAMOND.get(), "Late Game Golem's Diamond Mace");
        add(Registration.LGG_MACE_NETHERITE.get(), "Late Game Golem's Netherite Mace");

        // Each special weapon is a single item with no material variants, so each gets one entry.
        add(Registration.LGG_LASER.get(), "Late Game Golem's Laser");
        add(Registration.LGG_FLAMER.get(), "Late Game Golem's Flamer");
        add(Registration.LGG_FLAMER_MAGIC.get(), "Late Game Golem's Magical Flamer");

        add(Registration.LGG_TELEPORTER.get(), "Late Game Golem Teleporter");

        add(Registration.LGG_MINIGUN.get(), "Late Game Golem Minigun");

    }
}
