/*
 * Draws the rabbit familiar with GeckoLib. The texture is picked from the owner's unlock state and
 * chosen skin, and the model is shrunk on each render-type request. getTextureLocation goes from
 * the owner UUID through the admin-mode flag, the unlock manager and the skin registry.
 * getRenderType applies the scale and then lets the parent choose the render type. The
 * Entity-typed overloads cast and forward, so every entry point uses the same texture rule.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarRabbitModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarRabbitEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarRabbitRenderer extends GeoEntityRenderer<FamiliarRabbitEntity> {
	/**
	 * The texture used when the rabbit may be shown and getCurrentSkin returns null.
	 * LOCKED_TEXTURE, from familiarsmod, is used whenever it may not be shown.
	 */
	private static final ResourceLocation DEFAULT_TEXTURE =
			new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_rabbit.png");
	private static final ResourceLocation LOCKED_TEXTURE =
			new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");


	public FamiliarRabbitRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new FamiliarRabbitModel());
		// shadow radius
		this.f_114477_ = 0.01F;
	}

	@Override
	public ResourceLocation getTextureLocation(FamiliarRabbitEntity entity) {
		UUID ownerUUID = entity.getFamOwnerUUID();
		ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_rabbit");
		// Without an owner UUID no unlock or skin query is possible, so the locked texture comes
		// back immediately.
		if (ownerUUID == null) return LOCKED_TEXTURE;
		// Admin mode ignores unlock state completely and returns the selected skin if there is
		// one, otherwise the default.
		if (FamiliarAdminMode.isAdminMode()) {
			ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
			return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
		}
		// A rabbit that is not unlocked ends here, and the skin registry is never asked. Example:
		// an unlocked rabbit with no selected skin gives DEFAULT_TEXTURE.
		if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) return LOCKED_TEXTURE;
		ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
		return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
	}

	@Override
	public RenderType getRenderType(FamiliarRabbitEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// Applies a uniform 0.2 scale to the supplied stack, making the model one fifth of its
		// size. Each additional call multiplies the stack by another 0.2.
		stack.m_85841_(0.2F, 0.2F, 0.2F);
		return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
	}

	@Override
	public void render(FamiliarRabbitEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}

	// untyped entry points delegating to the typed methods
	public ResourceLocation m_5478_(Entity entity) {
		// Passing any entity that is not a FamiliarRabbitEntity makes this cast throw
		// ClassCastException.
		return getTextureLocation((FamiliarRabbitEntity) entity);
	}

	public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		render((FamiliarRabbitEntity) entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}
}
