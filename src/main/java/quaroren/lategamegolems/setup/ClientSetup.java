/*
 * Sets up the mod's client-side display on the mod event bus: a screen for the golem container,
 * renderers for five entity types, and two shader programs handed to LaserBeamRenderType. The
 * class-level subscriber annotation is limited to Dist.CLIENT, so registerRenderers and
 * registerRendererTypes are only picked up on the client. init has no @SubscribeEvent, so its
 * caller must attach it to FMLClientSetupEvent. Every entity and container type is read from
 * Registration, so those entries must exist before these events fire.
 */
package quaroren.lategamegolems.setup;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;

import quaroren.lategamegolems.entities.renderer.BulletRenderer;
import quaroren.lategamegolems.entities.renderer.FlameRenderer;
import quaroren.lategamegolems.entities.renderer.LGGDeactiveRenderer;
import quaroren.lategamegolems.entities.renderer.LGGRenderer;
import quaroren.lategamegolems.items.renderers.TeleportPearlRenderer;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;
import quaroren.lategamegolems.screen.LGGContainer;
import quaroren.lategamegolems.screen.LGGScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "lategamegolems", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    public static void init(final FMLClientSetupEvent event) {
        // enqueueWork defers the screen binding to the main thread after the parallel setup stage,
        // instead of running it on a mod-loading worker thread.
        event.enqueueWork(() -> {
            MenuScreens.<LGGContainer,LGGScreen>m_96206_(Registration.LGG_CONTAINER.get(), (container, playerInventory, title) -> new LGGScreen(container, playerInventory, title));
        });

    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(Registration.LGG_ENTITY.get(), LGGRenderer::new);
        event.registerEntityRenderer(Registration.LGG_ENDER_PEARL_ENTITY.get(), TeleportPearlRenderer::new);
        event.registerEntityRenderer(Registration.LGG_ENTITY_DEACTIVE.get(), LGGDeactiveRenderer::new);
        event.registerEntityRenderer(Registration.LGG_FLAME_ENTITY.get(), FlameRenderer::new);
        event.registerEntityRenderer(Registration.LGG_BULLET_ENTITY.get(), BulletRenderer::new);
    }

    @SubscribeEvent
    public static void registerRendererTypes(RegisterShadersEvent event) throws IOException {
        // Each ShaderInstance loads its program by resource location through the event's resource
        // manager, which is why the method declares IOException. The callback then stores the
        // loaded instance in LaserBeamRenderType, for the laser and the flamer respectively.
        event.registerShader(new ShaderInstance(event.getResourceManager(), new ResourceLocation("lategamegolems:rendertype_laser"), DefaultVertexFormat.f_85818_), LaserBeamRenderType::setLaserShader);
        event.registerShader(new ShaderInstance(event.getResourceManager(), new ResourceLocation("lategamegolems:rendertype_flamer"), DefaultVertexFormat.f_85812_), LaserBeamRenderType::setFlamerShader);

    }

}
