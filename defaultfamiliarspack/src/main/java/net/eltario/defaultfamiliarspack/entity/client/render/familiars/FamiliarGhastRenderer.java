/*
 * Draws the ghast familiar through GeckoLib and picks its texture from the owner's unlock state
 * and current skin. getTextureLocation yields the shared locked texture, the owner's skin, or this
 * pack's default. getRenderType adjusts the pose stack more strongly than the other familiars here
 * and then defers to GeckoLib.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarGhastModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGhastEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarGhastRenderer extends GeoEntityRenderer<FamiliarGhastEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_ghast.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarGhastRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarGhastModel());
        // Runs after the super constructor, so 0.01 replaces the inherited f_114477_ value set by
        // the base renderer.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarGhastEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Both the unlock check and the skin lookup use this id, so they always concern the same
        // familiar.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_ghast");

        // No owner means nothing to look up, so the locked texture is returned first.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Under admin mode the unlock state is not consulted, and a locked ghast still shows its
        // skin or the default.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Only an owned, unlocked ghast outside admin mode gets here. A null skin means
        // DEFAULT_TEXTURE.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarGhastEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Applies 0.15 on each axis to the caller's PoseStack, which is smaller than the 0.2 used
        // by most others, and the change persists for later drawing on that stack.
        stack.m_85841_(0.15F, 0.15F, 0.15F);
        // Passes the given textureLocation unchanged, so the base class picks the render type.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarGhastEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        // Straight delegation, so drawing matches the inherited behaviour.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
