/*
 * Draws the shulker familiar through GeckoLib with a FamiliarShulkerModel and a texture picked
 * from its owner, the admin mode flag, the unlock state and the selected skin. getTextureLocation
 * resolves that texture from the core mod's FamiliarAdminMode, FamiliarUnlockManager and
 * FamiliarRegistryAPI. Unlike the salmon and sheep renderers, getRenderType builds its render type
 * directly from the texture instead of asking the superclass.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarShulkerModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarShulkerEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Stateless apart from the two static texture constants shared by all instances.
 */
public class FamiliarShulkerRenderer extends GeoEntityRenderer<FamiliarShulkerEntity> {
    // Default texture for Familiar Shulker
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_shulker.png");
    // Locked texture from the core mod
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarShulkerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarShulkerModel());
        this.f_114477_ = 0.01f; // Shadow radius
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarShulkerEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Each call builds this id afresh and keys both the unlock and skin lookups with it.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_shulker");
        // The owner check comes first, so neither lookup below is ever given a null UUID.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE; // fallback for no owner
        }
        // Admin mode bypasses the unlock check but keeps the same skin-then-default fallback.
        if (FamiliarAdminMode.isAdminMode()) {
            // In admin mode, always use the selected skin or default
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        } else {
            // In normal mode, check if the familiar is unlocked
            boolean unlocked = FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId);
            // Example: an owner is set, admin mode is off and the shulker is still locked, so the
            // locked texture wins over any selected skin.
            if (!unlocked) {
                return LOCKED_TEXTURE;
            }
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // The registry returning null means the pack's shulker texture is used.
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
    }

    @Override
    public RenderType getRenderType(FamiliarShulkerEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Applies 0.15 on all three axes to the caller's stack in place; the change persists on
        // that stack.
        stack.m_85841_(0.15f, 0.15f, 0.15f);
        // Returns RenderType.m_110458_ built from the texture alone; the animatable, buffers,
        // light and superclass logic play no part in the choice.
        return RenderType.m_110458_(textureLocation);
    }

    @Override
    public void render(FamiliarShulkerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // No extra drawing; the shulker's look comes from the two overrides above.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
