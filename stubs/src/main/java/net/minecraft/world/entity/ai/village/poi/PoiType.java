// Stand-in for Minecraft 1.18.2 (host program): a kind of point of interest; only the meeting point (a village's bell)
package net.minecraft.world.entity.ai.village.poi;

import java.util.function.Predicate;

public class PoiType {
    /** MEETING: the point a village gathers at, its centre. */
    public static final PoiType f_27347_ = new PoiType();

    private final Predicate<PoiType> predicate = type -> type == this;

    private PoiType() {}

    /** getPredicate: this type and no other. */
    public Predicate<PoiType> m_27392_() { return predicate; }
}
