/*
 * Draws the evoker familiar through GeckoLib and picks its texture from whether the owner has
 * unlocked it and which skin is selected. getTextureLocation returns the shared locked texture,
 * the owner's current skin, or this pack's default. getRenderType adjusts the pose stack and then
 * defers to GeckoLib.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarEvokerModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEvokerEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarEvokerRenderer extends GeoEntityRenderer<FamiliarEvokerEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_evoker.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarEvokerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarEvokerModel());
        // Written after the super call, so 0.3 replaces the base renderer's value of the inherited
        // f_114477_. The other familiars in this pack use 0.01 here.
        this.f_114477_ = 0.3F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarEvokerEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Shared key for the unlock check and the skin lookup, so both are asked about the same
        // familiar.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_evoker");

        // Without an owner there is no one to check, so the locked texture is returned before any
        // lookup.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode ignores the unlock state and goes straight to the skin, falling back to the
        // default on null.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Owner present, admin mode off, familiar unlocked. If no skin comes back, DEFAULT_TEXTURE
        // is shown.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarEvokerEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Alters the caller's PoseStack with 0.2 on every axis, and the change persists for
        // drawing done with that stack afterward.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        // Hands the unchanged textureLocation to the base class to build the render type.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarEvokerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        // Forwards all arguments, so drawing is the inherited behaviour.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
