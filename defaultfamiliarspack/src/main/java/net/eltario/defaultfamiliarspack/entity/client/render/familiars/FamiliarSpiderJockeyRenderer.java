/*
 * Draws the spider jockey familiar with a GeckoLib model and chooses its texture from the owner's
 * unlock state and selected skin. In getTextureLocation, an ownerless familiar shows the shared
 * locked texture, and so does one the owner has not unlocked, outside admin mode. In admin mode,
 * or once unlocked, it uses the owner's current skin, or the pack default when none is set.
 * getRenderType shrinks the model to 0.15 on the live pose stack before the parent picks the
 * render type.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarSpiderJockeyModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSpiderJockeyEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarSpiderJockeyRenderer extends GeoEntityRenderer<FamiliarSpiderJockeyEntity> {
    /**
     * Returned whenever the owner has no current skin set.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_spider_jockey.png");
    /**
     * The same locked texture path that the other familiar renderers in this package use.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public static boolean ADMIN_MODE = false;

    public FamiliarSpiderJockeyRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarSpiderJockeyModel());
        // Near-zero shadow radius for the small model.
        this.f_114477_ = 0.01f;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSpiderJockeyEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Key passed to both the unlock manager and the skin API.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_spider_jockey");

        // Without an owner there is nothing to check unlocks or skins against.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode: return current skin without locked check
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Normal mode: check unlock status
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            // Locked and not in admin mode, so the skin lookup is never reached.
            return LOCKED_TEXTURE;
        }

        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        // A null skin falls back to the default texture, just as in the admin branch.
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarSpiderJockeyEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Scales the stack the model is then drawn with, so the jockey renders at 0.15 size,
        // smaller than the skeleton's 0.2.
        stack.m_85841_(0.15F, 0.15F, 0.15F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarSpiderJockeyEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
