/*
 * Supplies texture and render type for the cave spider familiar through GeckoLib's
 * GeoEntityRenderer and a FamiliarCaveSpiderModel. The texture depends on the owner UUID in this
 * order: no owner gives the shared locked texture; admin mode gives the skin or default without
 * any unlock check; a locked familiar gives the locked texture; anything else gives the current
 * skin, or the default when no skin is returned. getRenderType hands 0.2 per axis to m_85841_ on
 * the pose stack before the parent builds the type.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarCaveSpiderModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCaveSpiderEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarCaveSpiderRenderer extends GeoEntityRenderer<FamiliarCaveSpiderEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_cave_spider.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarCaveSpiderRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarCaveSpiderModel());
        // Assigned after super returns, so 0.01 is what the inherited f_114477_ holds once
        // construction ends.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarCaveSpiderEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_cave_spider");

        // The null check has to come first, because every later branch passes ownerUUID on to the
        // registry or the unlock manager.
        if (ownerUUID == null) return LOCKED_TEXTURE;

        // In admin mode, an owner whose spider is not unlocked still sees their skin, or
        // DEFAULT_TEXTURE when the registry returns null.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // The unlock query is keyed by owner plus the cave spider id. A false answer ends the
        // method with LOCKED_TEXTURE and skips the skin lookup.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }


    @Override
    public RenderType getRenderType(FamiliarCaveSpiderEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // m_85841_ gets the same 0.2 on x, y and z, applied to the caller's stack just before the
        // parent picks the render type.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarCaveSpiderEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
