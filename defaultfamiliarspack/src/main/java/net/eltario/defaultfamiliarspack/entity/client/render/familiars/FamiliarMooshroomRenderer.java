/*
 * Picks the texture and render type for the mooshroom familiar on the client, through a GeckoLib
 * entity renderer holding the mooshroom model. getTextureLocation returns the locked texture for a
 * missing owner, the skin or default in admin mode, the locked texture when the owner lacks the
 * unlock, and otherwise the skin or default. getRenderType calls m_85841_ with 0.2 on the pose
 * stack it receives, then defers to the parent.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarMooshroomModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMooshroomEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarMooshroomRenderer extends GeoEntityRenderer<FamiliarMooshroomEntity> {

    /**
     * Fallback whenever getCurrentSkin returns null.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack",
        "textures/entity/familiars/familiar_mooshroom.png");

    /**
     * Shared with every renderer here and returned on both locked paths.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod",
        "textures/entity/familiars/familiar_locked.png");

    public FamiliarMooshroomRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarMooshroomModel());
        // Written after the parent constructor, so f_114477_ ends up as 0.01F.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarMooshroomEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Key passed to both isFamiliarUnlocked and getCurrentSkin.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_mooshroom");

        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // The admin branch returns before the unlock check is reached.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Example: admin mode is off and the owner has no unlock, so LOCKED_TEXTURE is returned
        // and no skin lookup happens.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarMooshroomEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Uses 0.2 rather than the golem's 0.15, and runs on the caller's stack every time a
        // render type is requested.
        stack.m_85841_(0.2f, 0.2f, 0.2f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarMooshroomEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
