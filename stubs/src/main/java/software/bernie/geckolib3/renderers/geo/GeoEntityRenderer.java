package software.bernie.geckolib3.renderers.geo;

// Stand-in of GeoEntityRenderer (GeckoLib 3): render() runs GeckoLib's steps (animation controllers, texture and
// render type choice, bone walk, layers) on the pose stack without drawing.
// It extends the raw EntityRenderer: the mod's renderers declare Entity-typed m_5478_/m_7392_ bridges, which a
// generic EntityRenderer<T> supertype would reject as a name clash; the bridges below route to the typed methods.

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;
    protected final List<GeoLayerRenderer<T>> layerRenderers = new ArrayList<>();
    protected T animatable;
    protected MultiBufferSource rtb;

    protected GeoEntityRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager);
        this.modelProvider = modelProvider;
    }

    public void render(T entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn) {
        this.animatable = entity;
        stack.m_85836_();
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(entity));
        // GeckoLib derives limb swing, its amount and the moving flag from the entity's walk state
        // each frame; this stub fixes them at zero and false, so predicates that check movement
        // always see a standing entity.
        AnimationEvent<T> predicate = new AnimationEvent<>(entity, 0.0F, 0.0F, partialTicks, false);
        modelProvider.setLivingAnimations(entity, this.getUniqueID(entity), predicate);
        // GeckoLib turns the stack by the entity's body yaw and applies its pose before this lift;
        // this stub applies no rotation, so this translation is the only change to the pose.
        stack.m_85837_(0, 0.01f, 0);
        RenderType renderType = getRenderType(entity, partialTicks, stack, bufferIn, null, packedLightIn, getTextureLocation(entity));
        if (!entity.m_20145_()) {
            render(model, entity, partialTicks, renderType, stack, bufferIn, null, packedLightIn,
                    LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
        for (GeoLayerRenderer<T> layerRenderer : this.layerRenderers) {
            layerRenderer.render(stack, bufferIn, packedLightIn, entity, 0.0F, 0.0F, partialTicks,
                    entity.f_19797_ + partialTicks, 0.0F, 0.0F);
        }
        stack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }

    @Override
    public void renderEarly(T animatable, PoseStack stackIn, float ticks, MultiBufferSource renderTypeBuffer,
                            VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red,
                            float green, float blue, float partialTicks) {
        this.rtb = renderTypeBuffer;
        this.animatable = animatable;
    }

    public Integer getUniqueID(T animatable) {
        return animatable.m_142081_().hashCode();
    }

    @Override
    public GeoModelProvider getGeoModelProvider() {
        return this.modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(T instance) {
        return this.modelProvider.getTextureLocation(instance);
    }

    public final boolean addLayer(GeoLayerRenderer<T> layer) {
        return this.layerRenderers.add(layer);
    }

    public ResourceLocation m_5478_(Entity entity) { // getTextureLocation
        return getTextureLocation((T) entity);
    }

    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) { // render
        render((T) entity, entityYaw, partialTicks, poseStack, buffers, packedLight);
    }
}
