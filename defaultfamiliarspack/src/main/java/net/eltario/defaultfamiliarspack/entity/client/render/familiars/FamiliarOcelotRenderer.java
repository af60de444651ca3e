/*
 * Picks the texture and render type for the ocelot familiar on the client, using a GeckoLib entity
 * renderer paired with the ocelot model. getTextureLocation sends a missing owner to the locked
 * texture. In admin mode it returns the skin or default without checking unlocks, and otherwise it
 * returns locked or the skin or default depending on the unlock. getRenderType calls m_85841_ with
 * 0.2 on the given pose stack, then uses the parent's render type.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarOcelotModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarOcelotEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarOcelotRenderer extends GeoEntityRenderer<FamiliarOcelotEntity> {

    /**
     * Default used whenever getCurrentSkin gives null.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack",
        "textures/entity/familiars/familiar_ocelot.png");

    /**
     * Locked texture shared with the other familiar renderers.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod",
        "textures/entity/familiars/familiar_locked.png");

    public FamiliarOcelotRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarOcelotModel());
        // Runs after super, so f_114477_ holds 0.01F for this renderer.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarOcelotEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // One key serves both the unlock and skin lookups.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_ocelot");

        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode returns before the unlock check.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Example: with admin mode off and no unlock, LOCKED_TEXTURE is returned even if a skin
        // exists.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarOcelotEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Same 0.2 as the mooshroom, applied to the caller's stack on every call.
        stack.m_85841_(0.2f, 0.2f, 0.2f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarOcelotEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Passes every argument straight to the GeckoLib renderer unchanged.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
