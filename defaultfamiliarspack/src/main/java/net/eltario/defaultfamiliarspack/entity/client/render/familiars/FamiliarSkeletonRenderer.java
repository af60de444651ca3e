/*
 * Draws the skeleton familiar with a GeckoLib model and picks its texture each frame from the
 * owner's unlock state and chosen skin. In getTextureLocation, a familiar with no owner shows the
 * shared locked texture. Outside admin mode, a familiar the owner has not unlocked also shows it.
 * Otherwise the owner's current skin is used, or the pack default when none is set. getRenderType
 * shrinks the model on the live pose stack before the parent picks the render type.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarSkeletonModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSkeletonEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarSkeletonRenderer extends GeoEntityRenderer<FamiliarSkeletonEntity> {
    /**
     * Returned whenever the skin lookup gives null, in both admin and normal mode.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_skeleton.png");
    /**
     * Locked texture from the familiarsmod namespace; every renderer in this package uses the same
     * path.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarSkeletonRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarSkeletonModel());
        // Sets the inherited shadow radius to 0.01, so the small model casts almost no shadow.
        this.f_114477_ = 0.01f;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSkeletonEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The same key goes to both the unlock check and the skin lookup.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_skeleton");
        // Without an owner there is nothing to check unlocks or skins against, so the familiar is
        // drawn as locked.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Check admin mode FIRST
        if (FamiliarAdminMode.isAdminMode()) {
            // Admin mode: return current skin without locked check
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // A null skin falls back to the default, so in admin mode an owned familiar never
            // shows the locked texture.
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Normal mode: check unlock status
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Get the selected skin from the API
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarSkeletonEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Scales the pose by 0.2 on every axis before delegating. The pose stack passed in is the
        // one the model is then drawn with, so the skeleton renders at one fifth of its size.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarSkeletonEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
