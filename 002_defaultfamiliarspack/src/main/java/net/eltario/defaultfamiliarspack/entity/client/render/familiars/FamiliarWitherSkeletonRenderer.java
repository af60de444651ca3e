/*
 * Selects the texture and render type for the wither skeleton familiar, which GeckoLib draws with
 * FamiliarWitherSkeletonModel. Texture choice follows the owner UUID through four ordered checks:
 * missing owner, admin mode, unlock state and the registry's current skin, falling back to this
 * pack's default. Unlike its siblings, getRenderType builds its render type directly from the
 * texture location instead of asking the superclass. render is plain delegation.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarWitherSkeletonModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWitherSkeletonEntity;
import net.eltario.familiarsreimaginedapi.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsreimaginedapi.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsreimaginedapi.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarWitherSkeletonRenderer extends GeoEntityRenderer<FamiliarWitherSkeletonEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_wither_skeleton.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsreimaginedapi", "textures/entity/familiars/familiar_locked.png");

    public FamiliarWitherSkeletonRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarWitherSkeletonModel());
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarWitherSkeletonEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // A new id is built on each call. The same id feeds both the unlock check and the skin
        // lookup, so both ask about one familiar key.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_wither_skeleton");

        // For locked state (no owner), use locked texture
        if (ownerUUID == null) {
            // A null owner returns before admin mode is read, so no later call is ever given a
            // null UUID.
            return LOCKED_TEXTURE;
        }

        // Admin Mode check: bypass locked texture if admin mode is enabled
        if (FamiliarAdminMode.isAdminMode()) {
            // Admin mode bypasses the unlock manager: an owned but not yet unlocked skeleton still
            // shows its skin, or the default texture when none is returned.
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Usual check: if familiar is not unlocked, show locked texture
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            // This point is reached only with admin mode off. A familiar the owner has not
            // unlocked stops here, before any skin lookup.
            return LOCKED_TEXTURE;
        }

        // Unlocked state: show current skin or default
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarWitherSkeletonEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // m_85841_ is called with 0.2 on every axis each time a render type is requested.
        stack.m_85841_(0.2f, 0.2f, 0.2f);
        // The render type comes straight from textureLocation, and super is not called. So
        // animatable, the buffer source, the vertex builder and the light value play no part in
        // the result.
        return RenderType.m_110458_(textureLocation);
    }

    @Override
    public void render(FamiliarWitherSkeletonEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
