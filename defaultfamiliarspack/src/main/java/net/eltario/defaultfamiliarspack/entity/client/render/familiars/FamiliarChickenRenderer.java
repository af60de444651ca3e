/*
 * Picks the chicken familiar's texture and render type on GeckoLib's GeoEntityRenderer with a
 * FamiliarChickenModel. Texture choice follows the owner: no owner means the locked texture; admin
 * mode means the current skin or default, with no unlock check; otherwise the unlock status picks
 * between locked and skin-or-default. Unlike the parent's path, getRenderType calls m_85841_ with
 * 0.25 per axis and then builds the type directly from RenderType.m_110458_ with only the texture.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarChickenModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarChickenEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarChickenRenderer extends GeoEntityRenderer<FamiliarChickenEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_chicken.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarChickenRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarChickenModel());
        // The 0.01 stored in the inherited f_114477_ is written after super, so it is the value in
        // effect.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarChickenEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_chicken");

        // The owner UUID feeds every lookup that follows, so a missing owner has to return before
        // any of them.
        if (ownerUUID == null) return LOCKED_TEXTURE;

        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Once admin mode is ruled out, a familiar that is not unlocked returns LOCKED_TEXTURE. An
        // unlocked one gets its skin, or DEFAULT_TEXTURE when the registry returns null.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }


    @Override
    public RenderType getRenderType(FamiliarChickenEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // 0.25 goes to m_85841_ on each axis of the caller's stack.
        stack.m_85841_(0.25F, 0.25F, 0.25F);
        // The render type comes only from textureLocation. The entity, partial ticks, buffers,
        // vertex builder and light are ignored, and super is not called.
        return RenderType.m_110458_(textureLocation);
    }

    @Override
    public void render(FamiliarChickenEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
