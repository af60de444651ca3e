/*
 * Resolves and applies the texture for a villager familiar rendered through GeckoLib with
 * FamiliarVillagerModel. getTextureLocation turns the owner UUID, admin mode and the unlock state
 * into one of three results: the owner's registered skin, DEFAULT_TEXTURE or the shared
 * LOCKED_TEXTURE. Overloads taking a plain Entity cast to FamiliarVillagerEntity and forward to
 * the typed methods.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarVillagerModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarVillagerEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarVillagerRenderer extends GeoEntityRenderer<FamiliarVillagerEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_villager.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarVillagerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarVillagerModel());
        // Placed after super(...) so 0.01 overrides any value the parent constructor stored.
        this.f_114477_ = 0.01f;
    }

    /**
     * Checks run in a fixed order, owner, then admin mode, then unlock state, and the first match
     * returns. Example: owner set, admin mode on, getCurrentSkin returns null, so the result is
     * DEFAULT_TEXTURE without consulting the unlock manager.
     */
    @Override
    public ResourceLocation getTextureLocation(FamiliarVillagerEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_villager");

        // A familiar with no owner cannot be looked up by owner, so it is shown as locked.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        if (FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Owner exists, admin mode is off and the familiar is still locked for that owner.
        return LOCKED_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarVillagerEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Passes 0.2 for all three arguments to m_85841_, so each render-type request changes the
        // pose stack before the parent decides.
        stack.m_85841_(0.2f, 0.2f, 0.2f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarVillagerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    /**
     * Casts to FamiliarVillagerEntity; any other entity class throws ClassCastException.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((FamiliarVillagerEntity) entity);
    }

    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource source, int packedLight) {
        render((FamiliarVillagerEntity) entity, entityYaw, partialTicks, stack, source, packedLight);
    }
}
