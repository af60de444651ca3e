/*
 * Draws the endermite familiar through GeckoLib and chooses its texture from the owner's unlock
 * state and selected skin. getTextureLocation returns the shared locked texture, the owner's
 * current skin, or this pack's default. getRenderType only adjusts the pose stack and then leaves
 * the render type to GeckoLib.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarEndermiteModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEndermiteEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarEndermiteRenderer extends GeoEntityRenderer<FamiliarEndermiteEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_endermite.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarEndermiteRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarEndermiteModel());
        // Assigned after the super constructor, so 0.01 overrides the value the base renderer set
        // for the inherited f_114477_.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarEndermiteEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Rebuilt on each call. The unlock check and the skin lookup use the same id, so they
        // cannot disagree about which familiar is meant.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_endermite");

        // An unowned entity returns the locked texture early, so neither lookup is ever given a
        // null owner.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode bypasses the unlock check, so a locked familiar still shows its skin, or the
        // default when no skin is returned.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Only an owned, unlocked familiar outside admin mode gets here. A null result from
        // getCurrentSkin means DEFAULT_TEXTURE.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarEndermiteEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Applied to the caller's PoseStack, not a copy, with 0.4 per axis, so it affects
        // everything drawn with that stack afterward.
        stack.m_85841_(0.4F, 0.4F, 0.4F);
        // Passes the caller's textureLocation on unchanged, so the base class decides the render
        // type.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarEndermiteEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        // Pure delegation, so behaviour is exactly the inherited one.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
