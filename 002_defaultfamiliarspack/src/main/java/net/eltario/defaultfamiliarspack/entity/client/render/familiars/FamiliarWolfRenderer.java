/*
 * Decides how the wolf familiar is textured and set up for drawing through GeoEntityRenderer with
 * FamiliarWolfModel. getTextureLocation reads the owner UUID and returns the shared locked
 * texture, the owner's current skin or the wolf default. Which one depends on whether an owner
 * exists, whether admin mode is on, and whether the unlock manager reports this familiar unlocked
 * for that owner. getRenderType calls m_85841_ on the pose stack and then defers to the
 * superclass.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarWolfModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWolfEntity;
import net.eltario.familiarsreimaginedapi.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsreimaginedapi.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsreimaginedapi.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarWolfRenderer extends GeoEntityRenderer<FamiliarWolfEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_wolf.png");
    /**
     * This locked texture lives under the API mod's namespace, and every renderer in this package
     * declares the same location.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsreimaginedapi", "textures/entity/familiars/familiar_locked.png");

    public FamiliarWolfRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarWolfModel());
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarWolfEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_wolf");

        // For locked state (no owner), use locked texture
        if (ownerUUID == null) {
            // This check comes first, so an ownerless wolf shows as locked whatever the admin-mode
            // setting.
            return LOCKED_TEXTURE;
        }

        // Admin Mode check: bypass locked texture if admin mode is enabled
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // With admin mode on, unlock state is never checked. The result is the registry skin,
            // or DEFAULT_TEXTURE when it returns null.
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Usual check: if familiar is not unlocked, show locked texture
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            // Without admin mode, an owner who has not unlocked the wolf sees the locked texture,
            // and the registry is not queried.
            return LOCKED_TEXTURE;
        }

        // Unlocked state: show current skin or default
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        // An unlocked wolf with no skin returned from the registry falls back to the pack's
        // default texture.
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarWolfEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The factor 0.2 is given on all three axes, before the superclass chooses the render
        // type.
        stack.m_85841_(0.2f, 0.2f, 0.2f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarWolfEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
