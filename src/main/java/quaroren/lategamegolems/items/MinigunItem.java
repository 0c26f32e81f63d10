/*
 * Defines a GeckoLib-animated item whose client rendering goes through MinigunRenderer and whose
 * animations are driven only by sync messages. The constructor registers the instance as syncable,
 * so each sync message reaches onAnimationSync with an instance id and a state. That method looks
 * up the instance's controller in the shared factory and queues a one-shot fire or spin animation.
 * The controller's predicate always continues, so whatever onAnimationSync last set keeps playing.
 * The tooltip adds fixed stat lines after the superclass's own.
 */
package quaroren.lategamegolems.items;

import java.util.List;
import java.util.function.Consumer;

import quaroren.lategamegolems.items.renderers.MinigunRenderer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.network.GeckoLibNetwork;
import software.bernie.geckolib3.network.ISyncable;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class MinigunItem extends Item implements IAnimatable, ISyncable {
    /**
     * Name of the only controller. registerControllers and both branches of onAnimationSync must
     * use the same string to reach the registered controller.
     */
    public String controllerName = "controller";
    /**
     * State codes compared in onAnimationSync; any other state value does nothing there.
     */
    public static final int ANIM_FIRE = 1;
    public static final int ANIM_READY = 2;
    /**
     * Holds per-instance animation data; onAnimationSync resolves controllers through it by
     * instance id.
     */
    public AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public MinigunItem(Properties properties) {
        super(properties);
        // Registers this item so GeckoLib sync messages are delivered to onAnimationSync.
        GeckoLibNetwork.registerSyncable(this);
    }

    private <P extends Item & IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		// Never stops or changes playback itself; animations are set only from onAnimationSync.
		return PlayState.CONTINUE;
	}

    @Override
    public void registerControllers(AnimationData data) {
        // The near-zero transition time makes a newly set animation take over almost at once
        // instead of blending from the previous one.
        data.addAnimationController(new AnimationController(this, controllerName, 0.00001f, this::predicate));
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IItemRenderProperties() {
        // One renderer is built per properties object and returned on every call.
        private final BlockEntityWithoutLevelRenderer renderer = new MinigunRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                return renderer;
            }
        });
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void onAnimationSync(int id, int state){
        // For fire, any other current animation is cleared and the controller is reloaded first.
        // The fire animation is then queued only when the controller reports Stopped, so repeated
        // fire messages do not restart a fire already playing.
        if (state == ANIM_FIRE) {
            AnimationController controller = GeckoLibUtil.getControllerForID(this.factory, id, controllerName);
            if(controller.getCurrentAnimation() != null && !controller.getCurrentAnimation().animationName.equals("misc.lgg_minigun_fire")) {
                controller.setAnimation(new AnimationBuilder());
                controller.clearAnimationCache();
                controller.markNeedsReload();
            }
            if (controller.getAnimationState() == AnimationState.Stopped) {
                controller.markNeedsReload();
                controller.setAnimation(new AnimationBuilder().playOnce("misc.lgg_minigun_fire"));
            }
        }
        if (state == ANIM_READY) {
            AnimationController controller = GeckoLibUtil.getControllerForID(this.factory, id, controllerName);
            // Ready queues the spin only from a Stopped controller, so it never cuts into a fire
            // or spin in progress. For example, state 2 arriving mid-fire leaves the fire running.
            if (controller.getAnimationState() == AnimationState.Stopped) {
                controller.markNeedsReload();
                controller.setAnimation(new AnimationBuilder().playOnce("misc.lgg_minigun_spin"));
            }
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The superclass's lines come first, then the fixed stat lines, each paired with a
        // ChatFormatting value.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(new TranslatableComponent("TYPE: HEAVY-SPECIAL-WEAPON").m_130940_(ChatFormatting.GREEN));
        pTooltipComponents.add(new TranslatableComponent("Fire rate: 2040 / min").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(new TranslatableComponent("Range: 64 blocks").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(new TranslatableComponent("Damage Per Bullet: 1.0 - 0.5 (damage lessens with distance)").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(new TranslatableComponent("Does not harm Players, Golems and Villagers.").m_130940_(ChatFormatting.AQUA));
        pTooltipComponents.add(new TranslatableComponent("Only Golem can use it.").m_130940_(ChatFormatting.RED));
        pTooltipComponents.add(new TranslatableComponent("-50% movement speed while firing").m_130940_(ChatFormatting.RED));
    }

}
