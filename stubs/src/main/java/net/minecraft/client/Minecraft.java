// Stand-in for Minecraft 1.18.2 (host program): the client: local player, level, sounds, open screen, renderers
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;

    /** The local player: set by whoever starts the client (the launcher or a test), in {@link #f_91073_}. */
    public Player f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Font f_91062_;
    /** Host-internal: what screens drew, in order (cleared by whoever reads it). */
    public final List<Drawn> drawn = new ArrayList<>();
    /** Host-internal: the GUI-scaled window size screens are laid out in. */
    public final int width = 427, height = 240;
    /** Host-internal: client ticks so far, the clock GeckoLib animates by (as the real one reads the render time). */
    public int ticks;
    private final SoundManager sounds = new SoundManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher dispatcher;

    /** Host-internal: one drawing operation of a screen, in screen coordinates. */
    public record Drawn(String kind, ResourceLocation texture, String text, float x, float y, float w, float h,
                        float u, float v, int color, Object subject) {}

    private Minecraft() {
        f_91062_ = new Font();
        dispatcher = new EntityRenderDispatcher(itemRenderer);
    }

    /** Null until the launcher makes a client. */
    public static Minecraft m_91087_() { return instance; }

    /** Host-internal: makes the client with an overworld ClientLevel and no player yet. */
    public static Minecraft createClient() {
        MenuScreens.reset();
        instance = new Minecraft();
        instance.f_91073_ = new ClientLevel(Level.f_46428_);
        return instance;
    }

    public SoundManager m_91106_() { return sounds; }
    public EntityRenderDispatcher m_91290_() { return dispatcher; }
    /** Host-internal: the item renderer, with what it drew. */
    public ItemRenderer m_91291_() { return itemRenderer; }

    /** Closes the open screen and opens this one (null: none), laid out in the window. */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        // Null just closes the screen, unlike Minecraft, which may open the title or death screen
        // instead.
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, width, height);
    }

    /** Host-internal: one client tick: the clock, the level's entities, then the sounds. */
    public void tick() {
        ticks++;
        if (f_91073_ != null) f_91073_.tickLevel();
        sounds.tick();
    }
}
