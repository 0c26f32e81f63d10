// Replacement for GeckoLib 3 (library): factories, stack ids and controller look-up.
package software.bernie.geckolib3.util;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GeckoLibUtil {
    private static final String ID_KEY = "GeckoLibID";
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public static AnimationFactory createFactory(IAnimatable animatable) { return new AnimationFactory(animatable); }

    /** Gives the stack a GeckoLib id (kept in its tag) unless it has one; answers the id. */
    public static int guaranteeIDForStack(ItemStack stack, ServerLevel level) {
        CompoundTag tag = stack.m_41784_();
        // Ignores level: ids come from a per-run counter, not GeckoLib's saved world data.
        if (!tag.m_128441_(ID_KEY)) tag.m_128405_(ID_KEY, NEXT_ID.incrementAndGet());
        return tag.m_128451_(ID_KEY);
    }

    /** The stack's GeckoLib id, 0 when it has none. */
    public static int getIDFromStack(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128451_(ID_KEY);
    }

    public static AnimationController getControllerForID(AnimationFactory factory, int id, String controllerName) {
        return factory.getOrCreateAnimationData(id).getAnimationControllers().get(controllerName);
    }
}
