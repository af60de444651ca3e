/*
 * Draws the polar bear familiar with GeckoLib. Its texture follows the owner's unlock state and
 * chosen skin, and the model is shrunk by a fixed factor. getTextureLocation resolves the texture
 * from the owner UUID through the admin-mode flag, the unlock manager and the skin registry.
 * getRenderType scales the pose stack and builds its render type straight from the resolved
 * texture. The untyped overloads cast and forward, so callers that only hold an Entity get the
 * same results.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarPolarBearModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPolarBearEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarPolarBearRenderer extends GeoEntityRenderer<FamiliarPolarBearEntity> {
	/**
	 * Returned when access is granted but no skin is selected. LOCKED_TEXTURE, from the
	 * familiarsmod namespace, covers every refused case.
	 */
	private static final ResourceLocation DEFAULT_TEXTURE =
			new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_polar_bear.png");
	private static final ResourceLocation LOCKED_TEXTURE =
			new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");


	public FamiliarPolarBearRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new FamiliarPolarBearModel());
		// shadow radius
		this.f_114477_ = 0.01F;
	}

	@Override
	public ResourceLocation getTextureLocation(FamiliarPolarBearEntity entity) {
		UUID ownerUUID = entity.getFamOwnerUUID();
		ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_polar_bear");
		// A null owner means neither unlock nor skin data can be queried, so the locked texture is
		// returned before any lookup.
		if (ownerUUID == null) return LOCKED_TEXTURE;
		// In admin mode the unlock state is ignored, and the texture is the chosen skin or else
		// the default.
		if (FamiliarAdminMode.isAdminMode()) {
			ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
			return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
		}
		// Outside admin mode a locked familiar stops here. For example, an unlocked familiar with
		// no selected skin falls through to DEFAULT_TEXTURE.
		if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) return LOCKED_TEXTURE;
		ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
		return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
	}

	@Override
	public RenderType getRenderType(FamiliarPolarBearEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// Uniform 0.15 scale on the incoming stack, so the model is drawn at 15 percent of its
		// size. Repeated calls multiply the factor again.
		stack.m_85841_(0.15F, 0.15F, 0.15F);
		// The render type is made directly from textureLocation instead of through
		// GeoEntityRenderer, so any render-type choice the parent would make is bypassed for this
		// familiar.
		return RenderType.m_110458_(textureLocation);
	}

	@Override
	public void render(FamiliarPolarBearEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}

	// untyped entry points delegating to the typed methods
	public ResourceLocation m_5478_(Entity entity) {
		// Casting throws ClassCastException for any entity that is not a FamiliarPolarBearEntity.
		return getTextureLocation((FamiliarPolarBearEntity) entity);
	}

	public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		render((FamiliarPolarBearEntity) entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}
}
