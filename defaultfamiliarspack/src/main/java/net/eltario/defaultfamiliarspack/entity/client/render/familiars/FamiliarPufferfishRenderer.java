/*
 * Draws the pufferfish familiar with GeckoLib. Its texture is chosen from the owner's unlock
 * status and skin selection, and the model is scaled down. getTextureLocation takes the owner UUID
 * from the entity and tests, in order, for a missing owner, admin mode and unlock state, and only
 * then asks the skin registry. getRenderType shrinks the pose stack before returning the parent's
 * render type. The overloads that take a plain Entity cast it and call the typed methods, so the
 * texture rule is defined in one place.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarPufferfishModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPufferfishEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarPufferfishRenderer extends GeoEntityRenderer<FamiliarPufferfishEntity> {
    /**
     * The fallback when a permitted owner has no skin selected. LOCKED_TEXTURE is the shared
     * familiarsmod image shown whenever access is refused.
     */
    private static final ResourceLocation DEFAULT_TEXTURE =
        new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_pufferfish.png");
    private static final ResourceLocation LOCKED_TEXTURE =
        new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarPufferfishRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarPufferfishModel());
        // shadow radius
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarPufferfishEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The same id is passed to both the unlock manager and the skin registry, so the two
        // checks always concern the same familiar.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_pufferfish");
        // An entity with no owner is always drawn locked, and the unlock and skin stores are never
        // consulted for it.
        if (ownerUUID == null) return LOCKED_TEXTURE;
        // Admin mode bypasses the unlock test, so even a locked pufferfish shows its skin or the
        // default texture.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
        // Example: owner present, admin off, not unlocked, giving LOCKED_TEXTURE with no skin
        // lookup. If the familiar is unlocked and getCurrentSkin returns null, the result is
        // DEFAULT_TEXTURE.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) return LOCKED_TEXTURE;
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarPufferfishEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Scales each axis by 0.3 on the stack handed in, so the model appears at roughly a third
        // of its size. The scale compounds if this is called more than once on the same stack.
        stack.m_85841_(0.3F, 0.3F, 0.3F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarPufferfishEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    // untyped entry points delegating to the typed methods
    public ResourceLocation m_5478_(Entity entity) {
        // Throws ClassCastException when called with an entity that is not a
        // FamiliarPufferfishEntity.
        return getTextureLocation((FamiliarPufferfishEntity) entity);
    }

    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        render((FamiliarPufferfishEntity) entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
