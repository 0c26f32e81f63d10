// Stand-in for Minecraft 1.18.2 (host program): the view frustum (culling is not rebuilt)
package net.minecraft.client.renderer.culling;

public class Frustum {
}
