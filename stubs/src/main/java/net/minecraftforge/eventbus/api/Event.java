// Stand-in for Forge 40 (host program): base of all events.
package net.minecraftforge.eventbus.api;

/**
 * These events cannot be cancelled or given a result, unlike Forge's.
 */
public class Event {
}
