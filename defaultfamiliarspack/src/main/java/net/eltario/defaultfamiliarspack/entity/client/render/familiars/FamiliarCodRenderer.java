/*
 * Handles texture and render type for the cod familiar through GeckoLib's GeoEntityRenderer and a
 * FamiliarCodModel. getTextureLocation checks in a fixed order: a null owner gives the locked
 * texture; admin mode gives skin or default with no unlock check; a locked cod gives the locked
 * texture; an unlocked cod gives the owner's current skin, or the default when that is null.
 * getRenderType passes 0.35 per axis to m_85841_ and builds the render type from the texture alone
 * through RenderType.m_110458_, without going through super.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarCodModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCodEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarCodRenderer extends GeoEntityRenderer<FamiliarCodEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_cod.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarCodRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarCodModel());
        // Runs after the parent constructor, so the inherited f_114477_ ends up as 0.01.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarCodEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_cod");

        // Without an owner there is no key for the skin or unlock lookups, so the locked texture
        // is returned at once, even in admin mode.
        if (ownerUUID == null) return LOCKED_TEXTURE;

        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Worked case: with an owner set and admin mode off, an unlock result of false returns
        // LOCKED_TEXTURE. If it is true and the skin is null, DEFAULT_TEXTURE is returned.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarCodEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // m_85841_ receives 0.35 on x, y and z, applied to the stack passed in by the parent on
        // every call.
        stack.m_85841_(0.35F, 0.35F, 0.35F);
        // Only textureLocation shapes the returned render type; the remaining parameters go unused
        // here.
        return RenderType.m_110458_(textureLocation);
    }

    @Override
    public void render(FamiliarCodEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
