/*
 * Renders the creeper familiar with GeckoLib and picks its texture from the owner's unlock state
 * and chosen skin. getTextureLocation returns one of three textures: the shared locked texture
 * when there is no owner or the familiar is not unlocked, the owner's current skin from
 * FamiliarRegistryAPI, or this pack's default texture when no skin comes back. getRenderType calls
 * m_85841_ on the pose stack with 0.2 on every axis, then hands off to the base class. render adds
 * nothing of its own.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarCreeperModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCreeperEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarCreeperRenderer extends GeoEntityRenderer<FamiliarCreeperEntity> {
    /**
     * Fallback for an unlocked familiar when FamiliarRegistryAPI.getCurrentSkin returns null; it
     * lives in this pack's namespace.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_creeper.png");
    /**
     * Taken from the familiarsmod namespace and shared by every renderer in this package, so a
     * single asset covers every locked familiar.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarCreeperRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarCreeperModel());
        // f_114477_ is set once per renderer instance; it gets 0.01F here, while the elder
        // guardian and ender dragon renderers use 0.3F.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarCreeperEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The same id goes to both the unlock check and the skin lookup, so the two calls always
        // refer to the same familiar.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_creeper");

        // If no owner, show locked texture
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Check if familiar is unlocked; admin mode counts as unlocked
        boolean isUnlocked;
        // While admin mode is on, the unlock manager is never queried, so no per-owner lookup runs
        // for this frame.
        if (FamiliarAdminMode.isAdminMode()) {
            isUnlocked = true;
        } else {
            isUnlocked = FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId);
        }

        if (!isUnlocked) {
            return LOCKED_TEXTURE;
        }

        // Familiar is unlocked, get current skin texture
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        // Example: the owner is set, admin mode is off, the familiar is unlocked and
        // getCurrentSkin returns null, so DEFAULT_TEXTURE is used.
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarCreeperEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                    int packedLightIn, ResourceLocation textureLocation) {
        // This runs inside the render-type request rather than in render, so it acts on the same
        // pose stack object the base class receives next.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer,
                                 vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarCreeperEntity entity, float entityYaw, float partialTicks,
                      PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // This is pure delegation; the texture and pose changes come only from the two overrides
        // above.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
