/*
 * Chooses a texture for the zombified piglin familiar and draws it through the GeckoLib base
 * renderer. The texture depends on three inputs, checked in a fixed order: whether the entity has
 * an owner UUID, whether global admin mode is on, and whether that owner has unlocked the
 * familiar. getRenderType makes a pose stack call with 0.2 on each axis, then defers to the base
 * class. The Entity-typed methods at the end cast their argument and forward to the typed
 * getTextureLocation and render.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarZombifiedPiglinModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarZombifiedPiglinEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarZombifiedPiglinRenderer extends GeoEntityRenderer<FamiliarZombifiedPiglinEntity> {
    /**
     * Fallback when the owner may see the familiar but FamiliarRegistryAPI.getCurrentSkin gives
     * null.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_zombified_piglin.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarZombifiedPiglinRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarZombifiedPiglinModel());
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarZombifiedPiglinEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The same id feeds the unlock check and both skin lookups; changing it in one place but
        // not the others would split lock state from skin choice.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_zombified_piglin");

        // An entity without an owner always renders locked, even in admin mode, because this test
        // comes first.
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
    public RenderType getRenderType(FamiliarZombifiedPiglinEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Applied to the stack passed in on each call, with equal 0.2 arguments, before the base
        // class returns the render type.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarZombifiedPiglinEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    // Bridges for the obfuscated Entity-typed renderer methods
    public ResourceLocation m_5478_(Entity entity) {
        // Throws ClassCastException when given an entity that is not a
        // FamiliarZombifiedPiglinEntity.
        return getTextureLocation((FamiliarZombifiedPiglinEntity) entity);
    }

    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        render((FamiliarZombifiedPiglinEntity) entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
