/*
 * Chooses the texture and render type for a vindicator familiar rendered by GeckoLib with
 * FamiliarVindicatorModel. The texture comes from the owner's skin, DEFAULT_TEXTURE or
 * LOCKED_TEXTURE, decided by the owner UUID, admin mode and the unlock state. Unlike the parent,
 * getRenderType builds its own render type from the resolved texture. The untyped Entity overloads
 * cast and forward.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarVindicatorModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarVindicatorEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarVindicatorRenderer extends GeoEntityRenderer<FamiliarVindicatorEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_vindicator.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarVindicatorRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarVindicatorModel());
        // Assigned after super(...) so 0.01 replaces the inherited field's value from the parent
        // constructor.
        this.f_114477_ = 0.01f;
    }

    /**
     * A null owner returns LOCKED_TEXTURE at once; admin mode returns the skin or DEFAULT_TEXTURE;
     * otherwise the unlock state picks between those and LOCKED_TEXTURE. Example: owner set, admin
     * mode off, unlocked, skin registered, so that skin is returned.
     */
    @Override
    public ResourceLocation getTextureLocation(FamiliarVindicatorEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_vindicator");

        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode ignores the unlock state, so even a locked familiar gets its skin here.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        if (FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        return LOCKED_TEXTURE;
    }

    /**
     * Calls m_85841_ with 0.2 for all three arguments, then builds the render type directly with
     * RenderType.m_110458_ from textureLocation instead of asking GeoEntityRenderer, so the
     * parent's render-type choice is never used.
     */
    @Override
    public RenderType getRenderType(FamiliarVindicatorEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        stack.m_85841_(0.2f, 0.2f, 0.2f);
        return RenderType.m_110458_(textureLocation);
    }

    @Override
    public void render(FamiliarVindicatorEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    /**
     * Throws ClassCastException if the entity is not a FamiliarVindicatorEntity.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((FamiliarVindicatorEntity) entity);
    }

    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource source, int packedLight) {
        render((FamiliarVindicatorEntity) entity, entityYaw, partialTicks, stack, source, packedLight);
    }
}
