// Stand-in for Minecraft 1.18.2 (host program): draws items from their models (flat quad, or the item's own renderer)
package net.minecraft.client.renderer.entity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemRenderer {
    /** Host-internal: what each item's initializeClient handed over. */
    public static final Map<Item, IItemRenderProperties> PROPERTIES = new HashMap<>();
    private static final ResourceLocation ATLAS = new ResourceLocation("textures/atlas/blocks.png");
    private static final BlockEntityWithoutLevelRenderer HOST_BEWLR = new BlockEntityWithoutLevelRenderer();
    /** Whether each item's model is builtin/entity, read once per item. */
    private static final Map<Item, Boolean> CUSTOM = new HashMap<>();

    /** Host-internal: one item drawn, with the pose it was drawn at. */
    public record Rendered(ItemStack stack, ItemTransforms.TransformType transform, Matrix4f pose, boolean custom) {}

    /** Host-internal: every item drawn, in order. */
    public final List<Rendered> rendered = new ArrayList<>();

    public void m_174269_(ItemStack stack, ItemTransforms.TransformType transform, int light, int overlay,
                          PoseStack poseStack, MultiBufferSource buffers, int seed) {
        if (stack.m_41619_()) return;
        boolean custom = CUSTOM.computeIfAbsent(stack.m_41720_(), ItemRenderer::customModel);
        poseStack.m_85836_();
        rendered.add(new Rendered(stack, transform, poseStack.m_85850_().m_85861_().m_27658_(), custom));
        // No display transform of the model comes first in this stub, unlike Minecraft, which
        // applies the model's transform for the type.
        poseStack.m_85837_(-0.5, -0.5, -0.5);
        if (custom) {
            IItemRenderProperties p = PROPERTIES.get(stack.m_41720_());
            BlockEntityWithoutLevelRenderer r = p == null ? HOST_BEWLR : p.getItemStackRenderer();
            r.m_108829_(stack, transform, poseStack, buffers, light, overlay);
        } else {
            // A flat unit square facing +z, textured from the item atlas.
            VertexConsumer c = buffers.m_6299_(RenderType.m_110452_(ATLAS));
            PoseStack.Pose pose = poseStack.m_85850_();
            float[][] corners = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
            for (float[] k : corners)
                c.m_85982_(pose.m_85861_(), k[0], k[1], 0.5F).m_85950_(1, 1, 1, 1).m_7421_(k[0], 1 - k[1])
                        .m_86008_(overlay).m_85969_(light).m_85977_(pose.m_85864_(), 0, 0, 1).m_5752_();
        }
        poseStack.m_85849_();
    }

    /**
     * Reads the item's model (assets/&lt;ns&gt;/models/item/&lt;name&gt;.json and its parents in the same namespace),
     * requiring every texture it names; answers whether the model asks for a code-drawn item (builtin/entity).
     * minecraft: models are the host's own; a missing model of another namespace is an error.
     */
    private static boolean customModel(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        if (id == null) throw new IllegalStateException("Unregistered item " + item);
        ResourceLocation model = new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_());
        while (model != null && !model.m_135827_().equals("minecraft")) {
            JsonObject json;
            try (InputStreamReader in = new InputStreamReader(ResourceManager.ASSETS.open(
                    new ResourceLocation(model.m_135827_(), "models/" + model.m_135815_() + ".json")), StandardCharsets.UTF_8)) {
                json = JsonParser.parseReader(in).getAsJsonObject();
            } catch (FileNotFoundException e) {
                throw new IllegalStateException("Missing item model " + model + " for " + id, e);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            if (json.has("textures")) for (var t : json.getAsJsonObject("textures").entrySet()) {
                String ref = t.getValue().getAsString();
                if (ref.startsWith("#")) continue;
                ResourceLocation tex = new ResourceLocation(ref);
                RenderSystem.requireTexture(new ResourceLocation(tex.m_135827_(), "textures/" + tex.m_135815_() + ".png"));
            }
            model = json.has("parent") ? new ResourceLocation(json.get("parent").getAsString()) : null;
            if (model != null && model.m_135815_().equals("builtin/entity")) return true;
        }
        return false;
    }
}
