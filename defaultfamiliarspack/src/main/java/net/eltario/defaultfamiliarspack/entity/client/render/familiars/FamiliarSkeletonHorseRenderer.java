/*
 * Draws the skeleton horse familiar through GeckoLib by combining a FamiliarSkeletonHorseModel
 * with a texture resolved per call from the owner, the admin mode flag, the unlock state and the
 * selected skin. getTextureLocation handles the resolution using the core mod's FamiliarAdminMode,
 * FamiliarUnlockManager and FamiliarRegistryAPI. getRenderType applies a 0.15 factor to the pose
 * stack before deferring to the superclass, and render passes through without changes.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarSkeletonHorseModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSkeletonHorseEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Carries no per-instance state; both textures are static and shared.
 */
public class FamiliarSkeletonHorseRenderer extends GeoEntityRenderer<FamiliarSkeletonHorseEntity> {
    // Default texture for Familiar Skeleton Horse
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_skeleton_horse.png");
    // Locked texture from the core mod
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarSkeletonHorseRenderer(EntityRendererProvider.Context renderManager) {
        // The model instance is created here and handed to GeckoLib, so each renderer owns its own
        // FamiliarSkeletonHorseModel.
        super(renderManager, new FamiliarSkeletonHorseModel());
        this.f_114477_ = 0.01f; // Shadow radius
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSkeletonHorseEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The namespace "defaultfamiliarspack" and path "familiar_skeleton_horse" form the key for
        // both the unlock check and the skin lookup below.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_skeleton_horse");
        // Returning early for a null owner guarantees both lookups get a real UUID.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE; // fallback for no owner
        }
        // Admin mode never shows the locked texture for an owned horse; it goes straight to the
        // skin choice.
        if (FamiliarAdminMode.isAdminMode()) {
            // In admin mode, always use the selected skin or default
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        } else {
            // In normal mode, check if the familiar is unlocked
            boolean unlocked = FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId);
            // Example: a set owner, admin mode off and isFamiliarUnlocked false give the locked
            // texture, even with a skin selected.
            if (!unlocked) {
                return LOCKED_TEXTURE;
            }
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // A null skin result falls back to the skeleton horse default texture.
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
    }

    @Override
    public RenderType getRenderType(FamiliarSkeletonHorseEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Mutates the caller's stack in place with 0.15 on each axis, matching the shulker and
        // horseman factors.
        stack.m_85841_(0.15f, 0.15f, 0.15f);
        // Leaves the render type choice to the superclass, passing the texture chosen above.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarSkeletonHorseEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Straight delegation; texture and render type come from the overrides above.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
