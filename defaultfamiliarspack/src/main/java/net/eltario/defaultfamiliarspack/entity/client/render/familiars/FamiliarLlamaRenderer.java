/*
 * Picks the texture and render type for the llama familiar on the client, using a GeckoLib entity
 * renderer built around the llama model. Texture choice follows a fixed order: a missing owner
 * means locked, admin mode bypasses unlocking, an owner without the unlock sees the locked
 * texture, and otherwise the current skin is used, falling back to the pack default. The render
 * type comes from the parent after m_85841_ is called with 0.15 on the supplied pose stack.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarLlamaModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarLlamaEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarLlamaRenderer extends GeoEntityRenderer<FamiliarLlamaEntity> {

    /**
     * Returned when getCurrentSkin yields null on either skin path.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack",
        "textures/entity/familiars/familiar_llama.png");

    /**
     * The same familiarsmod texture that the other renderers use for the locked state.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod",
        "textures/entity/familiars/familiar_locked.png");

    public FamiliarLlamaRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarLlamaModel());
        // Assigned after the parent constructor has run, so 0.01F is the value left in f_114477_.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarLlamaEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Shared key for isFamiliarUnlocked and getCurrentSkin, so both lookups must agree on it.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_llama");

        // Ownerless entities never reach the admin or unlock checks.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // In admin mode the unlock state is never consulted.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Example: an owner has not unlocked the llama and admin mode is off, so LOCKED_TEXTURE is
        // returned even if a skin is set.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarLlamaEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Applied to the caller's stack before the render type is chosen, and again on every call.
        stack.m_85841_(0.15f, 0.15f, 0.15f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarLlamaEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
