/*
 * Supplies the client-side GeckoLib renderer for FamiliarGoatEntity, pairing it with
 * FamiliarGoatModel and picking a texture for each owner. getTextureLocation runs a fixed order of
 * checks: owner present, then admin mode, then unlock state, then chosen skin. It falls back to
 * either a locked texture shared with other familiars or the goat's own default texture.
 * getRenderType changes the pose stack before handing off to the base class, so the base class
 * continues with that change already applied.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarGoatModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGoatEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarGoatRenderer extends GeoEntityRenderer<FamiliarGoatEntity> {
    /**
     * Used when the familiar may be shown but FamiliarRegistryAPI.getCurrentSkin returns null for
     * this owner.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_goat.png");
    /**
     * Lives under the familiarsmod namespace rather than this pack's, so every familiar renderer
     * here points at the same image.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarGoatRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarGoatModel());
        // Sets the inherited f_114477_ to 0.01 once, at construction, so the value holds for every
        // goat this renderer draws.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarGoatEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The same id feeds both the unlock check and the skin lookup, so both always ask about
        // the same familiar.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_goat");

        // With no owner there is no player whose unlocks or skins could be looked up, so the
        // locked texture is returned before any lookup runs.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode bypasses the unlock check: an owner who has not unlocked the goat still sees
        // their current skin, or DEFAULT_TEXTURE.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Example: owner set, admin mode off, isFamiliarUnlocked returns false, so LOCKED_TEXTURE
        // is returned and the skin lookup below is never reached.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Only reached for an unlocked goat; a null skin means none is selected, and the default
        // texture is used.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarGoatEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // m_85841_ is called on the supplied stack with 0.2 on all three axes before
        // super.getRenderType, so the change is in effect when the base class continues with the
        // same stack.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarGoatEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Delegates unchanged to GeoEntityRenderer.render; the goat-specific behaviour sits in
        // getTextureLocation and getRenderType.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
