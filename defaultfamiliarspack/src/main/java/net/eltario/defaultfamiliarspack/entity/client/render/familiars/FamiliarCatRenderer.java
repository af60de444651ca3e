/*
 * Chooses the texture and render type for the cat familiar, on top of GeckoLib's GeoEntityRenderer
 * with a FamiliarCatModel. getTextureLocation reads the entity's owner UUID and returns one of
 * three things: the shared locked texture, the owner's current skin from FamiliarRegistryAPI, or
 * the cat's own default texture. getRenderType passes 0.2 on every axis to m_85841_ on the given
 * pose stack, then defers to the parent. Apart from the two constant texture paths, no state is
 * kept between calls.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarCatModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCatEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarCatRenderer extends GeoEntityRenderer<FamiliarCatEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_cat.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarCatRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarCatModel());
        // The parent constructor has already run at this point, so the 0.01 written to the
        // inherited f_114477_ replaces whatever value it set.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarCatEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // This id is built again on every call. It is the key, together with the owner UUID, for
        // both the unlock lookup and the skin lookup below.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_cat");

        // No owner -> locked texture; admin mode shows the skin and bypasses the unlock check
        if (ownerUUID == null) return LOCKED_TEXTURE;

        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Worked case: an owner is set, admin mode is off and the cat is not unlocked for that
        // owner, so the result is LOCKED_TEXTURE. Once it is unlocked, a null skin from the
        // registry falls back to DEFAULT_TEXTURE.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }


    @Override
    public RenderType getRenderType(FamiliarCatEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // This runs on the stack handed in by the parent each time a render type is requested, and
        // it comes before super chooses the type. The value 0.2 is fixed and does not depend on
        // the entity.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarCatEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
