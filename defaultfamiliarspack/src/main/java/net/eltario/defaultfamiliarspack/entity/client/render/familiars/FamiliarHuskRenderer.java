/*
 * Renders FamiliarHuskEntity via GeckoLib and FamiliarHuskModel, picking a texture based on the
 * entity's owner. The checks run in a fixed order: owner, admin mode, unlock state, selected skin.
 * The first check that settles the case decides between the shared locked image, the owner's skin
 * and the husk default. getRenderType calls m_85841_ with 0.2 on the pose stack, the same value as
 * the goat, then defers to the base class.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarHuskModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHuskEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarHuskRenderer extends GeoEntityRenderer<FamiliarHuskEntity> {
    /**
     * The husk's own texture, used when no skin is selected for a husk that may be displayed.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_husk.png");
    /**
     * Locked image under familiarsmod, identical across the familiar renderers.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarHuskRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarHuskModel());
        // Fixes the inherited f_114477_ at 0.01 from construction.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarHuskEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Shared key for the unlock and skin lookups below.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_husk");

        // No owner, so nothing can be looked up and the husk is drawn locked, whatever the admin
        // mode.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode skips FamiliarUnlockManager: the owner's skin or DEFAULT_TEXTURE is returned
        // even if the husk is still locked.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Example: owner set, admin mode off, isFamiliarUnlocked false, so LOCKED_TEXTURE is
        // returned and getCurrentSkin is not called.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Unlocked husk: the owner's selected skin, or the default when getCurrentSkin returns
        // null.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarHuskEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Calls m_85841_ with 0.2 per axis on the passed-in stack before super.getRenderType, so
        // the base class proceeds with it applied.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarHuskEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Delegates directly to GeoEntityRenderer.render with unchanged arguments.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
