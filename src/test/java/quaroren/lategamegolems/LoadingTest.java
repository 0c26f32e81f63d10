/*
 * Boots the mod through StandInLauncher.load and checks the result against the returned server. It
 * counts how many entries in each Forge registry fall under the "lategamegolems" namespace. It
 * then checks what the creative tab holds, the stack limits of four items, the golem attribute
 * bases, the config defaults and the renderer the client picked for the golem. The helper ours
 * does the counting per registry, and cast lets a wildcard-typed value be passed back to getKey.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

import quaroren.lategamegolems.entities.LGGEntityConfig;
import quaroren.lategamegolems.entities.renderer.LGGRenderer;
import quaroren.lategamegolems.setup.ModSetup;
import quaroren.lategamegolems.setup.Registration;

/** Loading the mod through the host's launcher registers its content, fills its tab and gives its golems their attributes. */
class LoadingTest {

    /**
     * Streams every value in the registry and keeps those whose key's m_135827_ equals the mod id.
     * The result is a long, which is why each expected Integer is widened before comparing.
     */
    private static long ours(IForgeRegistry<?> registry) {
        return registry.getValues().stream().filter(v -> registry.getKey(cast(v)).m_135827_().equals("lategamegolems")).count();
    }

    /**
     * The unchecked cast is needed because the registry is IForgeRegistry<?>, so no value type can
     * be named when handing a value back to getKey.
     */
    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) { return (T) o; }

    @Test
    void loadingRegistersTheModsContent() {
        MinecraftServer server = StandInLauncher.load(true);
        Map<IForgeRegistry<?>, Integer> expected = Map.of(ForgeRegistries.BLOCKS, 1, ForgeRegistries.BLOCK_ENTITIES, 1, ForgeRegistries.ITEMS, 44,
                ForgeRegistries.ENTITIES, 5, ForgeRegistries.CONTAINERS, 1, ForgeRegistries.SOUND_EVENTS, 22);
        // The registry key string is the failure message, so a wrong count names its registry;
        // Map.of gives no fixed order, so which mismatch is reported first can vary.
        expected.forEach((registry, count) -> assertEquals((long) count, ours(registry), registry.getRegistryKey().toString()));

        List<Item> tab = ModSetup.ITEM_GROUP.items();
        // Of the 44 registered items, the three checked next are left out, so 44 - 3 = 41.
        assertEquals(41, tab.size());
        for (Item hidden : List.of(Registration.LGG_HEAVY_FLAMER.get(), Registration.LGG_HEAVY_FLAMER_MAGIC.get(), Registration.LGG_ENDER_PEARL_PROJECTILE.get())) {
            assertFalse(tab.contains(hidden));
        }

        // Weapons and the teleporter stack to one; what is registered after them still stacks to 64.
        assertEquals(List.of(1, 1, 64, 64), List.of(Registration.LGG_SWORD_IRON.get().m_41459_(), Registration.LGG_TELEPORTER.get().m_41459_(),
                Registration.LGG_AI_CHIP_GUARD.get().m_41459_(), Registration.LGG_GEM_REGEN.get().m_41459_()));

        // The golem is created by m_20615_ in the server's overworld without being added to it;
        // only its attribute bases are read.
        LivingEntity golem = Registration.LGG_ENTITY.get().m_20615_(server.m_129783_());
        assertEquals(120.0, golem.m_21051_(Attributes.f_22276_).m_22135_());
        assertEquals(100.0, golem.m_21051_(Attributes.f_22277_).m_22135_());
        LivingEntity deactive = Registration.LGG_ENTITY_DEACTIVE.get().m_20615_(server.m_129783_());
        assertEquals(20.0, deactive.m_21051_(Attributes.f_22276_).m_22135_());

        // The mod's constructor registered both configs at their defaults, and the client setup its golem renderer.
        assertFalse(LGGEntityConfig.LGG_ENTITY_ANGRY_AT_PLAYER.get());
        assertFalse(LGGEntityConfig.LGG_ENTITY_DEATH_MSG.get());
        // Reuses the golem made above, so a renderer found for it shows the client setup ran
        // during load.
        assertInstanceOf(LGGRenderer.class, Minecraft.m_91087_().m_91290_().m_114382_(golem));
    }
}
