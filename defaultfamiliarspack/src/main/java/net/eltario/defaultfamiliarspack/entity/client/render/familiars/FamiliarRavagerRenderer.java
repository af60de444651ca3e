/*
 * Draws the ravager familiar with GeckoLib. The texture is chosen from the owner's unlock state
 * and selected skin, and the model is shrunk before rendering. getTextureLocation moves from the
 * owner UUID through the admin-mode flag, the unlock manager and the skin registry, returning the
 * locked, skin or default texture. getRenderType scales the pose stack and then uses the parent's
 * render type. The Entity-typed overloads cast and call the typed versions, so every route applies
 * the same rule.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarRavagerModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarRavagerEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarRavagerRenderer extends GeoEntityRenderer<FamiliarRavagerEntity> {
	/**
	 * The fallback for a permitted owner with no chosen skin. LOCKED_TEXTURE is the familiarsmod
	 * image used for every refused case.
	 */
	private static final ResourceLocation DEFAULT_TEXTURE =
			new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_ravager.png");
	private static final ResourceLocation LOCKED_TEXTURE =
			new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");


	public FamiliarRavagerRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new FamiliarRavagerModel());
		// shadow radius
		this.f_114477_ = 0.01F;
	}

	@Override
	public ResourceLocation getTextureLocation(FamiliarRavagerEntity entity) {
		UUID ownerUUID = entity.getFamOwnerUUID();
		ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_ravager");
		// An ownerless ravager is always shown locked, because there is no UUID to pass to the
		// unlock or skin lookups.
		if (ownerUUID == null) return LOCKED_TEXTURE;
		// Admin mode skips the unlock check, so a locked ravager still shows its skin or the
		// default.
		if (FamiliarAdminMode.isAdminMode()) {
			ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
			return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
		}
		// Outside admin mode a locked ravager returns here without any skin lookup. Example: an
		// unlocked ravager whose getCurrentSkin is null gets DEFAULT_TEXTURE.
		if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) return LOCKED_TEXTURE;
		ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
		return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
	}

	@Override
	public RenderType getRenderType(FamiliarRavagerEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// A uniform 0.15 scale on the stack passed in, so the model is drawn at 15 percent of its
		// size. Calling this again multiplies the scale once more.
		stack.m_85841_(0.15F, 0.15F, 0.15F);
		return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
	}

	@Override
	public void render(FamiliarRavagerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}

	// untyped entry points delegating to the typed methods
	public ResourceLocation m_5478_(Entity entity) {
		// Throws ClassCastException if the entity is not a FamiliarRavagerEntity.
		return getTextureLocation((FamiliarRavagerEntity) entity);
	}

	public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		render((FamiliarRavagerEntity) entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}
}
