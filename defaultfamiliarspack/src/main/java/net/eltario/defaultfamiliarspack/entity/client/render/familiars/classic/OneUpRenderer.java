/*
 * Chooses a texture for the OneUp familiar and draws it through the GeckoLib base renderer.
 * getTextureLocation selects the locked texture, the owner's current skin or a bundled default
 * from the owner UUID, admin mode and unlock state. getRenderType makes a pose stack call with
 * 0.25 on each axis, then builds the render type straight from the texture instead of asking the
 * base class. The Entity-typed methods at the end cast and forward to the typed methods.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars.classic;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.classic.OneUpModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.classic.OneUpEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class OneUpRenderer extends GeoEntityRenderer<OneUpEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/classic/one_up.png");
    /**
     * Same location as the locked texture in the other familiar renderers, so every locked
     * familiar shares one image.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public OneUpRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new OneUpModel());
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(OneUpEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // One id for both the unlock check and the skin lookups; they must agree or lock state and
        // skin would refer to different familiars.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "one_up");

        // A null owner wins over admin mode; admin mode then bypasses the unlock check; only
        // otherwise does unlock state decide.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        } else if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        } else if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        } else {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
    }

    @Override
    public RenderType getRenderType(OneUpEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Uses 0.25 on all three axes, where the Navi and zombie renderers use 0.2.
        stack.m_85841_(0.25F, 0.25F, 0.25F);
        // Skips super, so renderTypeBuffer, vertexBuilder and packedLightIn do not affect the
        // result; only textureLocation does.
        return RenderType.m_110458_(textureLocation);
    }

    @Override
    public void render(OneUpEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Adds nothing to the base render; it is the typed target that m_7392_ forwards to.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    // Bridges for the obfuscated Entity-typed renderer methods
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((OneUpEntity) entity);
    }

    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Throws ClassCastException if the entity is not a OneUpEntity.
        render((OneUpEntity) entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
