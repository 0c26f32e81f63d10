// Stand-in for Minecraft 1.18.2 (host program): small shared helpers.
package net.minecraft;

import java.util.Random;
import java.util.UUID;

public class Util {
    public static final UUID f_137441_ = new UUID(0L, 0L);

    public static <T> T m_137545_(T[] values, Random random) { return values[random.nextInt(values.length)]; }
}
