// Stand-in for Minecraft 1.18.2 (host program): how an item is held or shown
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    /**
     * Only four of Minecraft's transform types.
     */
    public enum TransformType { NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, GROUND }
}
