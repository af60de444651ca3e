/*
 * Draws FamiliarHoglinEntity with GeckoLib and FamiliarHoglinModel, choosing the texture from the
 * entity's owner. A null owner is checked first, then admin mode, then the unlock state, then the
 * selected skin. The result is either the shared locked image, the owner's skin, or the hoglin
 * default. getRenderType calls m_85841_ on the pose stack with 0.15 before deferring to the base
 * class for the actual render type.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarHoglinModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHoglinEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarHoglinRenderer extends GeoEntityRenderer<FamiliarHoglinEntity> {
    /**
     * Fallback for a displayable hoglin whose owner has no skin selected, that is, when
     * getCurrentSkin returns null.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_hoglin.png");
    /**
     * Locked image from the familiarsmod namespace, common to all familiar renderers in this
     * package.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarHoglinRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarHoglinModel());
        // The inherited f_114477_ is set to 0.01 at construction and not changed again here.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarHoglinEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Passed to both the unlock check and the skin lookup, tying both to the hoglin.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_hoglin");

        // Without an owner UUID neither lookup can run, so the hoglin is shown locked.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode returns the skin or the default without consulting FamiliarUnlockManager, so
        // even a locked hoglin shows a normal texture.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Example: owner set, admin mode off, isFamiliarUnlocked false, so LOCKED_TEXTURE is
        // returned.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Unlocked hoglin: the selected skin, or DEFAULT_TEXTURE when none is set.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarHoglinEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Applies m_85841_ with 0.15 on each axis to the given stack first, so super.getRenderType
        // works with the adjusted stack.
        stack.m_85841_(0.15F, 0.15F, 0.15F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarHoglinEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // No extra work; the call goes straight to GeoEntityRenderer.render.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
