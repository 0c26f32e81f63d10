// Stand-in for Minecraft 1.18.2 (host program): width and height of an entity's box
package net.minecraft.world.entity;

/**
 * Unlike the host class, there is no fixed flag here, so every size scales.
 */
public class EntityDimensions {
    public final float f_20377_, f_20378_;

    private EntityDimensions(float width, float height) {
        this.f_20377_ = width;
        this.f_20378_ = height;
    }

    /** scalable */
    public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height); }

    @Override public String toString() { return "EntityDimensions w=" + f_20377_ + ", h=" + f_20378_; }
}
