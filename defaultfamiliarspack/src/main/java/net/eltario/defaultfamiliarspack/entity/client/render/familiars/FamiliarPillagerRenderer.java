/*
 * Draws the pillager familiar with GeckoLib. Its texture depends on whether the owner has unlocked
 * it and which skin the owner picked, and the model is shrunk when the render type is requested.
 * getTextureLocation reads the owner from the entity, then checks the admin-mode flag, the unlock
 * manager and the skin registry in that order. getRenderType scales the pose stack and then defers
 * to the parent. The untyped overloads cast and forward to the typed methods, so both call routes
 * use the same texture rule.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarPillagerModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPillagerEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarPillagerRenderer extends GeoEntityRenderer<FamiliarPillagerEntity> {
	/**
	 * Used when the owner may see the familiar but getCurrentSkin returns null. LOCKED_TEXTURE
	 * comes from the familiarsmod namespace and is returned whenever access is refused.
	 */
	private static final ResourceLocation DEFAULT_TEXTURE =
			new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_pillager.png");
	private static final ResourceLocation LOCKED_TEXTURE =
			new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");


	public FamiliarPillagerRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new FamiliarPillagerModel());
		// shadow radius
		this.f_114477_ = 0.01F;
	}

	@Override
	public ResourceLocation getTextureLocation(FamiliarPillagerEntity entity) {
		UUID ownerUUID = entity.getFamOwnerUUID();
		// One id serves as the key for both the unlock query and the skin query, so these two
		// lookups always refer to the same familiar.
		ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_pillager");
		// Without an owner there is nothing to look up in the unlock or skin stores, so the
		// familiar is drawn locked before either store is queried.
		if (ownerUUID == null) return LOCKED_TEXTURE;
		// Admin mode skips the unlock check completely, so a familiar that is still locked shows
		// its skin or default texture instead of the locked one.
		if (FamiliarAdminMode.isAdminMode()) {
			ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
			return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
		}
		// Worked case: owner set, admin mode off, familiar unlocked, no skin chosen
		// (getCurrentSkin returns null), giving DEFAULT_TEXTURE. If the familiar is not unlocked,
		// the skin lookup never runs.
		if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) return LOCKED_TEXTURE;
		ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
		return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
	}

	@Override
	public RenderType getRenderType(FamiliarPillagerEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// Scales all three axes by 0.2 on the stack passed in, so whatever is later drawn with
		// that stack is one fifth of the model size. The factor multiplies in again on every call.
		stack.m_85841_(0.2F, 0.2F, 0.2F);
		return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
	}

	@Override
	public void render(FamiliarPillagerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}

	// untyped entry points delegating to the typed methods
	public ResourceLocation m_5478_(Entity entity) {
		// The cast throws ClassCastException if this renderer is given any entity that is not a
		// FamiliarPillagerEntity.
		return getTextureLocation((FamiliarPillagerEntity) entity);
	}

	public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		render((FamiliarPillagerEntity) entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}
}
