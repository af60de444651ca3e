/*
 * Chooses the texture and size for the familiar trader llama on the client, drawing it through
 * GeoEntityRenderer with a FamiliarTraderLlamaModel. getTextureLocation checks the owner UUID,
 * then the admin flag, then FamiliarUnlockManager. It settles on a locked placeholder, the owner's
 * current skin from FamiliarRegistryAPI, or the pack's llama texture. The Entity-typed methods at
 * the end cast their argument and forward to the typed overrides.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarTraderLlamaModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarTraderLlamaEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarTraderLlamaRenderer extends GeoEntityRenderer<FamiliarTraderLlamaEntity> {
    /**
     * Fallback when the llama may be shown but no current skin is on record for its owner.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_trader_llama.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarTraderLlamaRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarTraderLlamaModel());
        // Almost no shadow for the small familiar
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarTraderLlamaEntity entity) {
        // Get the owner UUID from the entity
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Lookup key for both FamiliarUnlockManager and FamiliarRegistryAPI; it must match the id
        // they hold for the trader llama.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_trader_llama");
        
        // If no owner, always show locked texture
        if (ownerUUID == null) {
            // Tested before the admin flag, so a null UUID never reaches either service and an
            // ownerless llama stays locked even in admin mode.
            return LOCKED_TEXTURE;
        }
        
        // In admin mode, always show the current skin regardless of unlock status
        if (FamiliarAdminMode.isAdminMode()) {
            // Admin branch skips the unlock check, so a locked llama still shows its owner's
            // selected skin.
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
        
        // Normal mode - check if familiar is unlocked before showing actual skin
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }
        
        // Show actual skin texture if unlocked
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarTraderLlamaEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Scale the model down to familiar size
        stack.m_85841_(0.15f, 0.15f, 0.15f); // Make llama smaller
        
        // The 0.15 factor is smaller than the 0.2 used for the spider, squid, stray and strider;
        // it is applied to the caller's stack in place and compounds, so applying it twice gives
        // 0.15 × 0.15 = 0.0225.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    /**
     * Passes all arguments unchanged to GeoEntityRenderer.render.
     */
    @Override
    public void render(FamiliarTraderLlamaEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // No particle effects for the familiar llama
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    /**
     * Casts any Entity to FamiliarTraderLlamaEntity, so an entity of another type throws
     * ClassCastException here.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return this.getTextureLocation((FamiliarTraderLlamaEntity)entity);
    }

    /**
     * Same cast rule as m_5478_, then forwards to the typed render override above.
     */
    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource source, int packedLight) {
        this.render((FamiliarTraderLlamaEntity)entity, entityYaw, partialTicks, stack, source, packedLight);
    }
}
