/*
 * Selects and applies the texture for a vex familiar rendered by GeckoLib with FamiliarVexModel.
 * For an owned familiar, admin mode or an unlock recorded by FamiliarUnlockManager lets the
 * owner's skin from FamiliarRegistryAPI show, with DEFAULT_TEXTURE as the fallback; otherwise
 * LOCKED_TEXTURE is used. The overloads taking a plain Entity cast it and reuse the typed methods.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarVexModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarVexEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarVexRenderer extends GeoEntityRenderer<FamiliarVexEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_vex.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarVexRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarVexModel());
        // Set after the parent constructor runs so 0.01 is the value this renderer keeps.
        this.f_114477_ = 0.01f;
    }

    /**
     * Example: owner set, admin mode off, isFamiliarUnlocked returns false, so neither skin branch
     * runs and LOCKED_TEXTURE is returned; with admin mode on, the same owner would get the skin
     * or DEFAULT_TEXTURE.
     */
    @Override
    public ResourceLocation getTextureLocation(FamiliarVexEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_vex");

        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode bypasses the unlock check entirely, so locked familiars still show their
        // skin.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        if (FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // A null skin means none is registered for this owner and familiar, so the pack
            // default is shown.
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        return LOCKED_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarVexEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Calls m_85841_ on the incoming stack with 0.4 for all three arguments, then lets
        // GeoEntityRenderer choose the render type.
        stack.m_85841_(0.4f, 0.4f, 0.4f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarVexEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    /**
     * The cast throws ClassCastException for any Entity that is not a FamiliarVexEntity.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((FamiliarVexEntity) entity);
    }

    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource source, int packedLight) {
        render((FamiliarVexEntity) entity, entityYaw, partialTicks, stack, source, packedLight);
    }
}
