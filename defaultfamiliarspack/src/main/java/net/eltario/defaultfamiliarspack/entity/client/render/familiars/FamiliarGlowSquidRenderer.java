/*
 * Draws the glow squid familiar through GeckoLib and picks its texture from the owner's unlock
 * state and selected skin. getTextureLocation returns the shared locked texture, the owner's
 * current skin, or this pack's default. getRenderType adjusts the pose stack and otherwise relies
 * on the base renderer.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarGlowSquidModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGlowSquidEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarGlowSquidRenderer extends GeoEntityRenderer<FamiliarGlowSquidEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_glowsquid.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarGlowSquidRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarGlowSquidModel());
        // Set after the super constructor, so 0.01 overrides the base renderer's value of the
        // inherited f_114477_.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarGlowSquidEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Both the unlock check and the skin lookup use this id. The path part is
        // "familiar_glowsquid", matching the default texture's file name.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_glowsquid");

        // An unowned squid returns the locked texture before any lookup can receive a null UUID.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode skips the unlock test, so the skin, or the default when none is returned,
        // shows even when locked.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Only an owned, unlocked squid outside admin mode reaches here. A null skin leads to
        // DEFAULT_TEXTURE.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarGlowSquidEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Changes the caller's PoseStack itself with 0.2 on every axis, so the change carries into
        // later drawing with that stack.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        // The caller's textureLocation goes to the base class unchanged to build the render type.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarGlowSquidEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        // Forwards every argument, so drawing is exactly the inherited behaviour.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
