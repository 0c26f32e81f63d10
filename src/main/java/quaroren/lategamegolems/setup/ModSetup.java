/*
 * Handles setup shared by both sides on the mod event bus: it holds the creative tab, whose icon
 * is the upgrade package item, and gives Forge the attribute sets for both golem entity types when
 * it asks for them.
 */
package quaroren.lategamegolems.setup;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lategamegolems", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModSetup {
    public static final String TAB_NAME = "late_game_golems";


    public static void setup() {
    }

    /**
     * The icon stack is built inside the override, so Registration.LGG_UPGRADE_PACKAGE is resolved
     * only when the icon is requested, not when this class loads.
     */
    public static final CreativeModeTab ITEM_GROUP = new CreativeModeTab(TAB_NAME) {
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(Registration.LGG_UPGRADE_PACKAGE.get());
        }
    };

    @SubscribeEvent
    public static void onAttributeCreate(EntityAttributeCreationEvent event) {
        // Each golem type gets its own attribute set from its class's prepareAttributes builder.
        // The deactivated form is a separate entity type, so it needs its own entry.
        event.put(Registration.LGG_ENTITY.get(), LGGEntity.prepareAttributes().m_22265_());
        event.put(Registration.LGG_ENTITY_DEACTIVE.get(), LGGEntityDeactive.prepareAttributes().m_22265_());
    }
}
