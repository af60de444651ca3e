package net.minecraft.client.renderer.entity.layers;

// Stand-in of RenderLayer (Minecraft 1.18.2): a pass drawn after its parent renderer's model.

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
    protected final RenderLayerParent<T, M> renderer;

    public RenderLayer(RenderLayerParent<T, M> renderer) {
        this.renderer = renderer;
    }

    public M m_117386_() { // getParentModel
        return this.renderer.m_7200_();
    }

    /** Draws the model again with the given texture, cutout and tinted (the stand-in takes its buffer, no geometry). */
    protected static <T extends LivingEntity> void m_117376_(EntityModel<T> model, ResourceLocation texture, PoseStack poseStack,
                                                             MultiBufferSource buffers, int packedLight, T entity,
                                                             float red, float green, float blue) { // renderColoredCutoutModel
        buffers.m_6299_(RenderType.m_110458_(texture));
    }

    public abstract void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity, float limbSwing,
                                 float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch); // render
}
