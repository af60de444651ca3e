/*
 * Draws the salmon familiar through GeckoLib by pairing a FamiliarSalmonModel with a texture
 * chosen on each call from the entity's owner, the admin mode flag, the owner's unlock state and
 * the owner's selected skin. getTextureLocation makes that choice by reading state held by the
 * core mod's FamiliarAdminMode, FamiliarUnlockManager and FamiliarRegistryAPI. getRenderType
 * changes the pose stack before deferring to the superclass, and render passes straight through.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarSalmonModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSalmonEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Instances hold no state of their own; both textures are static constants shared by every salmon
 * renderer.
 */
public class FamiliarSalmonRenderer extends GeoEntityRenderer<FamiliarSalmonEntity> {
    // Default texture for Familiar Salmon
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_salmon.png");
    // Locked texture from the core mod
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarSalmonRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarSalmonModel());
        // Assigned after the superclass constructor returns, so 0.01 replaces whatever value the
        // superclass set in f_114477_.
        this.f_114477_ = 0.01f;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSalmonEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // A new id is built on every call, and both the unlock check and the skin lookup are keyed
        // by it.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_salmon");
        // The null owner is handled before any lookup, so the unlock manager and skin registry
        // only ever receive a non-null UUID.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE; // fallback for no owner
        }
        // Admin mode skips the unlock check, so an owned but locked salmon still shows its skin or
        // the default texture.
        if (FamiliarAdminMode.isAdminMode()) {
            // In admin mode, always use the selected skin or default
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        } else {
            // In normal mode, check if the familiar is unlocked
            boolean unlocked = FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId);
            // Example: the owner is set, admin mode is off and the salmon is not unlocked, so the
            // locked texture is returned even when a skin is selected, because the skin lookup
            // below is never reached.
            if (!unlocked) {
                return LOCKED_TEXTURE;
            }
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // A null result from the registry falls back to this pack's salmon texture.
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
    }

    @Override
    public RenderType getRenderType(FamiliarSalmonEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Changes the caller's pose stack in place with 0.3 on all three axes, and the change
        // stays on that stack after this method returns.
        stack.m_85841_(0.3f, 0.3f, 0.3f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarSalmonEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Adds nothing to the superclass render; the texture and render type reach drawing only
        // through the overrides above.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
