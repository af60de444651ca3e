/*
 * Draws the enderman familiar through GeckoLib and picks its texture from the owner's unlock state
 * and chosen skin. getTextureLocation yields the shared locked texture, the owner's current skin,
 * or this pack's default texture. getRenderType resolves the texture again instead of using the
 * one it is handed. The constructor also attaches an eyes layer to the model.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarEndermanModel;
import net.eltario.defaultfamiliarspack.entity.client.render.layer.FamiliarEndermanEyesLayer;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEndermanEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarEndermanRenderer extends GeoEntityRenderer<FamiliarEndermanEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_enderman.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarEndermanRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarEndermanModel());
        // Set after the super constructor, so this value replaces whatever the base renderer put
        // in the inherited f_114477_.
        this.f_114477_ = 0.01F;
        // The layer receives this renderer. Adding it here registers it once per renderer
        // instance.
        this.addLayer(new FamiliarEndermanEyesLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarEndermanEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // One id keys both the unlock check and the skin lookup, so both refer to the same
        // familiar.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_enderman");

        // With no owner there is nothing to check, so the locked texture is returned before any
        // lookup gets a null UUID.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode skips the unlock check, so even a locked familiar shows its skin or the
        // default.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Reached only with an owner, admin mode off and the familiar unlocked. A null skin falls
        // back to DEFAULT_TEXTURE.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarEndermanEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Changes the caller's PoseStack itself, with 0.2 on every axis, so the change carries
        // into later drawing with that stack.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        // Ignores the textureLocation argument and builds the render type with
        // RenderType.m_110458_ from a fresh lookup, instead of deferring to super.
        return RenderType.m_110458_(getTextureLocation(animatable));
    }

    @Override
    public void render(FamiliarEndermanEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        // Passes every argument straight through, so drawing is exactly the inherited behaviour.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
