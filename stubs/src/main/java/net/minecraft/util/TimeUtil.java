// Stand-in for Minecraft 1.18.2 (host program): time helpers.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
    /** A tick range for a range of seconds. */
    public static UniformInt m_145020_(int minSeconds, int maxSeconds) { return UniformInt.m_146622_(minSeconds * 20, maxSeconds * 20); }
}
