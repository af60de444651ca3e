/*
 * Picks the texture and render type for the iron golem familiar on the client, on top of the
 * GeckoLib entity renderer and its matching model. getTextureLocation checks in a fixed order: no
 * owner gives the shared locked texture, admin mode skips the unlock check, a locked familiar
 * gives the locked texture, and otherwise the owner's current skin or the pack default is used.
 * getRenderType calls m_85841_ with 0.15 on the given pose stack, then asks the parent for the
 * render type.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarIronGolemModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarIronGolemEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarIronGolemRenderer extends GeoEntityRenderer<FamiliarIronGolemEntity> {

    /**
     * Fallback whenever the skin lookup returns null, whether in admin mode or for an unlocked
     * familiar.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack",
        "textures/entity/familiars/familiar_iron_golem.png");

    /**
     * Lives under the familiarsmod namespace and is shared with the other familiar renderers. It
     * is returned for an entity with no owner, or whose owner has not unlocked this familiar.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod",
        "textures/entity/familiars/familiar_locked.png");

    public FamiliarIronGolemRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarIronGolemModel());
        // This runs after super returns, so 0.01F replaces whatever the parent constructor stored
        // in f_114477_.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarIronGolemEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // This one id is used for both the unlock check and the skin lookup, so renaming it
        // changes both.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_iron_golem");

        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode is tested before the unlock check, so an owner with nothing unlocked still
        // gets a skin or the default texture.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Example: the owner is present, admin mode is off, the familiar is unlocked and no skin
        // is set. getCurrentSkin returns null, so DEFAULT_TEXTURE is returned.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarIronGolemEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Runs on the caller's stack every time a render type is requested, so m_85841_ with 0.15
        // happens before the parent picks the type.
        stack.m_85841_(0.15f, 0.15f, 0.15f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarIronGolemEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
