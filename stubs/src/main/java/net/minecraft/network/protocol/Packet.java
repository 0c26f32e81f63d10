// Stand-in for Minecraft 1.18.2 (host program): a network packet (nothing is sent: the stand-in has no networking).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
