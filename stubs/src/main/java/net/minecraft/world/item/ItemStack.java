// Stand-in for Minecraft 1.18.2 (host program): a stack of items, its NBT and its item tags (read from data/<ns>/tags/items/*.json)
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

/**
 * Each tag file is read from the classpath once per tag and cached for the run, not taken from a
 * server's loaded data packs, and stacks carry no Forge capabilities.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private static final Map<ResourceLocation, Set<ResourceLocation>> TAGS = new HashMap<>();
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int c) { count = c; }
    public void m_41774_(int n) { count -= n; }
    public int m_41741_() { return m_41720_().m_41459_(); }
    public boolean m_150930_(Item i) { return m_41720_() == i; }

    public boolean m_204117_(TagKey<Item> key) {
        ResourceLocation id = Items.idOf(m_41720_());
        return id != null && tag(key.location()).contains(id);
    }

    public boolean m_41782_() { return !m_41619_() && tag != null; }
    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = tag.m_6426_();
        return s;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public CompoundTag m_41739_(CompoundTag t) {
        t.m_128359_("id", String.valueOf(Items.idOf(m_41720_())));
        // Count is written as an int here; Minecraft writes it as a byte.
        t.m_128405_("Count", count);
        if (tag != null) t.m_128365_("tag", tag.m_6426_());
        return t;
    }

    public static ItemStack m_41712_(CompoundTag t) {
        String id = t.m_128461_("id");
        Item i = id.isEmpty() ? null : Items.byId(new ResourceLocation(id));
        if (i == null) return f_41583_;
        ItemStack s = new ItemStack(i, t.m_128451_("Count"));
        if (t.m_128441_("tag")) s.tag = t.m_128469_("tag").m_6426_();
        return s;
    }

    /** Host-internal getTooltipLines, as the client lists a stack under the mouse: its name, then the item's lines for the player's level (the attribute lines the real one adds below are not rebuilt). */
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        ResourceLocation id = Items.idOf(m_41720_());
        // Minecraft's first line is the hover name, so custom names and rarity colour show, and
        // the advanced flag adds the id and durability; here the first line is always the id's
        // translation key.
        lines.add(new TranslatableComponent("item." + id.m_135827_() + "." + id.m_135815_()));
        m_41720_().m_7373_(this, player == null ? null : player.f_19853_, lines, flag);
        return lines;
    }

    public String toString() { return m_41613_() + " " + m_41720_(); }

    // item ids of a tag, merged from every matching file on the classpath; "#tag" entries nest
    private static synchronized Set<ResourceLocation> tag(ResourceLocation loc) {
        Set<ResourceLocation> ids = TAGS.get(loc);
        if (ids != null) return ids;
        TAGS.put(loc, ids = new HashSet<>());
        String file = "data/" + loc.m_135827_() + "/tags/items/" + loc.m_135815_() + ".json";
        try {
            Enumeration<URL> urls = ItemStack.class.getClassLoader().getResources(file);
            while (urls.hasMoreElements()) {
                try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                    if (o.has("replace") && o.get("replace").getAsBoolean()) ids.clear();
                    for (JsonElement e : o.getAsJsonArray("values")) {
                        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (v.startsWith("#")) ids.addAll(tag(new ResourceLocation(v.substring(1))));
                        else ids.add(new ResourceLocation(v));
                    }
                }
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return ids;
    }
}
