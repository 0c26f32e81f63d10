// Stand-in for Minecraft 1.18.2 (host program): outcome of an interaction.
package net.minecraft.world;

public enum InteractionResult {
    /**
     * Minecraft also has FAIL and CONSUME_PARTIAL.
     */
    SUCCESS, CONSUME, PASS;

    /** True when the action went through (success or consume). */
    public boolean m_19077_() { return this == SUCCESS || this == CONSUME; }

    /** SUCCESS on the client side, CONSUME on the server side. */
    public static InteractionResult m_19078_(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
}
