/*
 * Picks the texture and render type for the magma cube familiar on the client, with a GeckoLib
 * entity renderer and the magma cube model. The texture comes from a chain of checks: no owner
 * gives locked, admin mode gives the skin or default without checking unlocks, a locked familiar
 * gives locked, and otherwise the skin or default is used. Unlike its siblings, getRenderType
 * builds its own type from the texture through RenderType.m_110458_ instead of asking the parent,
 * after calling m_85841_ with 0.4.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarMagmaCubeModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMagmaCubeEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarMagmaCubeRenderer extends GeoEntityRenderer<FamiliarMagmaCubeEntity> {

    /**
     * Used when no current skin is found for this owner and familiar.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack",
        "textures/entity/familiars/familiar_magma_cube.png");

    /**
     * Shared locked-state texture under the familiarsmod namespace.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod",
        "textures/entity/familiars/familiar_locked.png");

    public FamiliarMagmaCubeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarMagmaCubeModel());
        // Set after super, so 0.01F overrides the value the parent constructor left in f_114477_.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarMagmaCubeEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Key used by both the unlock lookup and the skin lookup.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_magma_cube");

        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Checked before unlocking, so admin mode shows a skin or the default even for a locked
        // familiar.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Example: the familiar is unlocked and the owner has chosen a skin, so that skin's
        // location is returned unchanged.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarMagmaCubeEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // This factor is 0.4, larger than the 0.15 or 0.2 the other renderers pass.
        stack.m_85841_(0.4f, 0.4f, 0.4f);
        // The parent's getRenderType is never called here. The type depends only on
        // textureLocation, so it ignores the animatable, the light and the buffers.
        return RenderType.m_110458_(textureLocation);
    }

    @Override
    public void render(FamiliarMagmaCubeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
