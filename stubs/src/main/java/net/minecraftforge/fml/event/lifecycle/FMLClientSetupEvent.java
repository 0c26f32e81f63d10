// Stand-in for Forge 40 (host program): client setup, posted on the mod bus with a client only.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
