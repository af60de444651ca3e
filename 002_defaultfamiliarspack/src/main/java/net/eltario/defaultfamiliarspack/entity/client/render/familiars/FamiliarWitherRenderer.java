/*
 * Picks the texture and render setup for the wither familiar, which GeckoLib draws with
 * FamiliarWitherModel as its geometry. Each texture request reads the entity's owner UUID and runs
 * a fixed order of checks: missing owner, then admin mode, then the unlock manager, then the
 * owner's current skin from the registry. getRenderType calls m_85841_ on the pose stack before
 * handing off to the superclass. render adds nothing of its own.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarWitherModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWitherEntity;
import net.eltario.familiarsreimaginedapi.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsreimaginedapi.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsreimaginedapi.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarWitherRenderer extends GeoEntityRenderer<FamiliarWitherEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_wither.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsreimaginedapi", "textures/entity/familiars/familiar_locked.png");

    public FamiliarWitherRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarWitherModel());
        // f_114477_ is inherited rather than declared here. The wither sets it to 0.3, while the
        // other renderers in this package use 0.01.
        this.f_114477_ = 0.3F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarWitherEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_wither");

        // For locked state (no owner), use locked texture
        if (ownerUUID == null) {
            // This check runs first, so an ownerless familiar shows as locked even in admin mode,
            // and the later lookups never receive a null UUID.
            return LOCKED_TEXTURE;
        }

        // Admin Mode check: bypass locked texture if admin mode is enabled
        if (FamiliarAdminMode.isAdminMode()) {
            // In admin mode the unlock manager is skipped entirely. For example, an owned but
            // still locked wither gets its skin or DEFAULT_TEXTURE here, never the lock texture.
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Usual check: if familiar is not unlocked, show locked texture
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Unlocked state: show current skin or default
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        // When the registry returns null for this owner and id, the pack's own default texture is
        // used instead.
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarWitherEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // This runs on every render-type request, before the superclass builds the type, with 0.2
        // on all three axes.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarWitherEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
