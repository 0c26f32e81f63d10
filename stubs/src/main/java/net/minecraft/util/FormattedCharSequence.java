// Stand-in for Minecraft 1.18.2 (host program): styled text handed out code point by code point.
package net.minecraft.util;

@FunctionalInterface
public interface FormattedCharSequence {
    /** Feeds each code point with its style to the sink; stops and answers false when the sink does. */
    boolean accept(FormattedCharSink sink);
}
