// Stand-in for Forge 40 (host program): menus opened from the server, with the client side made in the same process.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerCounter;

    /** Host-internal: what getEntitySpawningPacket answers: the entity it describes. */
    public record SpawnEntity(Entity entity) implements Packet<Object> {
    }

    public static Packet<?> getEntitySpawningPacket(Entity entity) { return new SpawnEntity(entity); }

    /**
     * Makes the provider's menu for the player (m_7208_), and, when the player is the client's, the client menu through the menu's
     * MenuType with the server menu's slots and data values copied across, and its screen from MenuScreens.
     */
    public static void openGui(ServerPlayer player, MenuProvider provider) {
        if (player.f_36096_ != player.f_36095_) player.m_6915_();
        // One counter is shared by all players; Forge cycles 1 to 100 per player.
        containerCounter = containerCounter % 100 + 1;
        int id = containerCounter;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        // Unlike Forge, no PlayerContainerEvent.Open is posted.
        player.f_36096_ = menu;
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.f_91074_ == null || !mc.f_91074_.m_142081_().equals(player.m_142081_())) return;
        AbstractContainerMenu client = menu.m_6772_().m_39985_(id, mc.f_91074_.m_150109_());
        client.syncFrom(menu);
        mc.f_91074_.f_36096_ = client;
        MenuScreens.open(menu.m_6772_(), client, provider.m_5446_());
    }
}
