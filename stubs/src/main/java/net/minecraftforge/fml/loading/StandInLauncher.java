// Stand-in for Forge 40 (host program): the launcher: joins the mod the way Forge does (DESIGN.md "The start: the host's part").
package net.minecraftforge.fml.loading;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.server.ServerLifecycleHooks;

public class StandInLauncher {
    private static final String PACKAGE = "quaroren";
    private static Dist dist;
    private static String modId;
    private static Object mod;
    private static MinecraftServer server;

    /** No argument: load with a client and start the server. "data [folder]": the data run, into src/generated/resources by default. */
    public static void main(String[] args) throws IOException {
        if (args.length > 0 && args[0].equals("data")) {
            runData(Path.of(args.length > 1 ? args[1] : "src/generated/resources"));
            return;
        }
        MinecraftServer s = load(true);
        System.out.println("Loaded mod " + modId + " (" + dist + ")");
        for (IForgeRegistry<?> r : ForgeRegistries.FILL_ORDER) printRegistry(r);
        for (CreativeModeTab tab : CreativeModeTab.f_40748_) {
            List<Item> items = tab.items();
            if (items.isEmpty()) continue;
            System.out.println("Creative tab " + tab.m_40783_() + ": " + items.size() + " items");
            for (Item i : items) System.out.println("  " + ForgeRegistries.ITEMS.getKey(i));
        }
        StringBuilder levels = new StringBuilder();
        for (ServerLevel l : s.m_129785_()) levels.append(' ').append(l.m_46472_().m_135782_());
        System.out.println("Server running with levels:" + levels);
    }

    private static <T> void printRegistry(IForgeRegistry<T> r) {
        List<ResourceLocation> ids = r.getValues().stream().map(r::getKey).filter(id -> id.m_135827_().equals(modId)).toList();
        System.out.println(r.getRegistryKey().m_135782_() + ": " + ids.size());
        ids.forEach(id -> System.out.println("  " + id));
    }

    /**
     * Steps 1-4 once per JVM: scan, build the @Mod class, register the subscribers, fill the registers.
     * A later call reuses it; asking for a client after a server-only construction is refused.
     */
    private static synchronized void construct(boolean client) {
        if (dist != null) {
            if (mod == null) throw new IllegalStateException("An earlier load of the mod failed");
            if (client && dist != Dist.CLIENT) throw new IllegalStateException("The mod was loaded without a client in this JVM");
            return;
        }
        dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        FMLEnvironment.dist = dist;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try (ScanResult scan = new ClassGraph().enableClassInfo().enableAnnotationInfo().acceptPackages(PACKAGE).scan()) {
            List<ClassInfo> mods = scan.getClassesWithAnnotation(Mod.class);
            if (mods.size() != 1) throw new IllegalStateException("Expected one @Mod class in " + PACKAGE + ", found " + mods);
            Class<?> modClass = mods.get(0).loadClass();
            String id = modClass.getAnnotation(Mod.class).value();
            Object instance = modClass.getDeclaredConstructor().newInstance();
            for (ClassInfo ci : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class)) {
                Class<?> c = ci.loadClass();
                Mod.EventBusSubscriber a = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (!a.modid().isEmpty() && !a.modid().equals(id)) continue;
                if (!Arrays.asList(a.value()).contains(dist)) continue;
                (a.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            for (IForgeRegistry<?> r : ForgeRegistries.FILL_ORDER) modBus.post(new RegistryEvent.Register<>(r));
            modId = id;
            mod = instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not build the mod", e.getCause() != null ? e.getCause() : e);
        }
    }

    /**
     * Loads the mod as the host does (steps 1-6) and answers the running server; later calls answer the same server.
     * With a client: Minecraft.m_91087_() is made first (no player), items' initializeClient, client setup, renderers, shaders.
     * A data run builds the mod as a client does, so a load after it has a client whatever is asked.
     */
    public static synchronized MinecraftServer load(boolean withClient) {
        construct(withClient);
        if (server != null) return server;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        boolean client = dist == Dist.CLIENT;
        if (client) {
            Minecraft.createClient();
            // Forge calls initializeClient from each Item's constructor; here it runs only for
            // registered items, after the registers are filled.
            for (Item item : ForgeRegistries.ITEMS.getValues()) item.initializeClient(p -> ItemRenderer.PROPERTIES.put(item, p));
        }
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.runWork();
        if (client) {
            FMLClientSetupEvent setup = new FMLClientSetupEvent();
            modBus.post(setup);
            setup.runWork();
            EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
            modBus.post(renderers);
            Minecraft.m_91087_().m_91290_().register(renderers);
            modBus.post(new RegisterShadersEvent(ResourceManager.ASSETS));
        }
        MinecraftServer s = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(s);
        server = s;
        return s;
    }

    /**
     * The data run: posts GatherDataEvent (server and client data) and runs the providers into out.
     * Builds the mod first when no load did; may run any number of times. Answers the cache listing the files written.
     */
    public static synchronized HashCache runData(Path out) throws IOException {
        construct(true);
        DataGenerator gen = new DataGenerator(out);
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(gen, new ExistingFileHelper(), true, true));
        return gen.m_123917_();
    }
}
