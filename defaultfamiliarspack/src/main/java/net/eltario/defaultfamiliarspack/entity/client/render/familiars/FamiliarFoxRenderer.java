/*
 * Draws the fox familiar through GeckoLib and chooses its texture from the owner's unlock state
 * and selected skin. getTextureLocation returns the shared locked texture, the owner's current
 * skin, or this pack's default. getRenderType tweaks the pose stack and otherwise leaves the
 * render type to the base class.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarFoxModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarFoxEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarFoxRenderer extends GeoEntityRenderer<FamiliarFoxEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_fox.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarFoxRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarFoxModel());
        // Set after the super constructor, so 0.01 overrides what the base renderer stored in the
        // inherited f_114477_.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarFoxEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The same id feeds both the unlock check and the skin lookup, keeping them on one
        // familiar.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_fox");

        // An entity without an owner is shown locked, and no lookup is made with a null UUID.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode skips the unlock test entirely: the skin, or the default when none is
        // returned, is shown regardless.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Reached for an owned, unlocked familiar outside admin mode. A null skin falls back to
        // DEFAULT_TEXTURE.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarFoxEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Modifies the caller's PoseStack with 0.2 on every axis, so whatever is drawn with that
        // stack afterward is affected.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        // The incoming textureLocation is passed on untouched, so the base class builds the render
        // type.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarFoxEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        // Only delegates, so the fox draws exactly as the base renderer does.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
