/*
 * Renders FamiliarHoglinJockeyEntity through GeckoLib using FamiliarHoglinJockeyModel. The texture
 * chosen for each owner follows a four-step order. First, a null owner gives the locked texture.
 * Next, admin mode returns the current skin. After that, a familiar that is not unlocked gives the
 * locked texture. Otherwise the current skin is used. Wherever a skin is wanted and none exists,
 * the pack's own hoglin jockey texture fills in. getRenderType adjusts the supplied pose stack
 * with 0.15 on every axis before the base class produces the render type.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarHoglinJockeyModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHoglinJockeyEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarHoglinJockeyRenderer extends GeoEntityRenderer<FamiliarHoglinJockeyEntity> {
    /**
     * Default hoglin jockey image in the defaultfamiliarspack namespace, used when getCurrentSkin
     * returns null.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_hoglin_jockey.png");
    /**
     * The familiarsmod locked image, the same one the other familiar renderers return.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");
    public static boolean ADMIN_MODE = false;

    public FamiliarHoglinJockeyRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarHoglinJockeyModel());
        // Assigns 0.01 to the inherited f_114477_ once, when the renderer is built.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarHoglinJockeyEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // One id, defaultfamiliarspack:familiar_hoglin_jockey, used for both the unlock query and
        // the skin query so they stay consistent.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_hoglin_jockey");

        // Checked first because both later lookups need an owner UUID; a missing owner gives the
        // locked image regardless of admin mode.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode skips the unlock query entirely: with an owner set, the result is the skin or
        // the default, never the locked image.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Example: owner present, admin mode off, jockey not unlocked, so the result is
        // LOCKED_TEXTURE and no skin lookup happens.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Reached only once unlocked; a selected skin wins, otherwise DEFAULT_TEXTURE.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarHoglinJockeyEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // m_85841_ receives 0.15 for x, y and z on the stack the caller passed in. Doing this
        // before super.getRenderType means the base class continues with the altered stack.
        stack.m_85841_(0.15F, 0.15F, 0.15F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarHoglinJockeyEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Forwards every argument unchanged to GeoEntityRenderer.render.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
