/*
 * Draws the silverfish familiar through GeckoLib, pairing a FamiliarSilverfishModel with a texture
 * chosen from the owner, the admin mode flag, the unlock state and the owner's skin choice.
 * getTextureLocation does the selection against the core mod's FamiliarAdminMode,
 * FamiliarUnlockManager and FamiliarRegistryAPI. getRenderType uses the same 0.3 factor as the
 * salmon but, like the shulker, builds the render type straight from the texture, and render
 * delegates unchanged.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarSilverfishModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSilverfishEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Holds only static texture constants, so every instance behaves identically.
 */
public class FamiliarSilverfishRenderer extends GeoEntityRenderer<FamiliarSilverfishEntity> {
    // Default texture for Familiar Silverfish
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_silverfish.png");
    // Locked texture from the core mod
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarSilverfishRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarSilverfishModel());
        // Set after super(...) so that 0.01 replaces the inherited f_114477_ value.
        this.f_114477_ = 0.01f;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSilverfishEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // One id per call is used for both the unlock check and the skin lookup.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_silverfish");
        // The early return for a missing owner keeps null out of both lookups.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE; // fallback for no owner
        }
        // With admin mode on, lock state is ignored and only the skin fallback applies.
        if (FamiliarAdminMode.isAdminMode()) {
            // In admin mode, always use the selected skin or default
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        } else {
            // In normal mode, check if the familiar is unlocked
            boolean unlocked = FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId);
            // Example: owner present, admin mode off and not unlocked, so the locked texture is
            // returned and the owner's skin is never read.
            if (!unlocked) {
                return LOCKED_TEXTURE;
            }
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // Falls back to the silverfish default when no skin comes back.
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
    }

    @Override
    public RenderType getRenderType(FamiliarSilverfishEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Changes the given stack in place with 0.3 on each axis, the same factor the salmon uses.
        stack.m_85841_(0.3f, 0.3f, 0.3f);
        // Built from the texture only through RenderType.m_110458_; the superclass choice and the
        // other parameters are bypassed.
        return RenderType.m_110458_(textureLocation);
    }

    @Override
    public void render(FamiliarSilverfishEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Delegates as is; the override adds no behaviour of its own.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
