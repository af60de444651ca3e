package net.minecraft.client.renderer.entity;

// Stand-in of LivingEntityRenderer (Minecraft 1.18.2): the model, its layers and the scale hook; render runs the
// pose steps, takes the buffer of the model's render type for the texture, then runs the layers (no geometry).

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_; // model
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>(); // layers

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    @Override
    public M m_7200_() { // getModel
        return this.f_115290_;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { // addLayer
        return this.f_115291_.add(layer);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) { // render
        poseStack.m_85836_();
        float bob = this.m_6930_(entity, partialTicks);
        this.m_7546_(entity, poseStack, partialTicks);
        // An invisible body is not drawn; the models here all draw as entityCutoutNoCull.
        if (!entity.m_20145_()) {
            buffers.m_6299_(RenderType.m_110458_(this.m_5478_(entity)));
        }
        for (RenderLayer<T, M> layer : this.f_115291_) {
            layer.m_6494_(poseStack, buffers, packedLight, entity, 0.0F, 0.0F, partialTicks, bob, 0.0F, 0.0F);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffers, packedLight);
    }

    /** The hurt/death flash is read from the entity's health (the stand-in keeps no hurt timer). */
    public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) { // getOverlayCoords
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(whiteOverlayProgress), OverlayTexture.m_118096_(entity.m_21223_() <= 0.0F));
    }

    protected float m_6930_(T entity, float partialTicks) { // getBob
        return entity.f_19797_ + partialTicks;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTicks) { // scale
    }

    protected float m_6931_(T entity, float partialTicks) { // getWhiteOverlayProgress
        return 0.0F;
    }
}
