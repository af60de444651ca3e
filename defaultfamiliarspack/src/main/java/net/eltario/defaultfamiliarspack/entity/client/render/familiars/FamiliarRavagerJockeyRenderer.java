/*
 * Draws the ravager jockey familiar with GeckoLib. Its texture depends on whether the owner has
 * unlocked it and which skin they picked, and the model is scaled down. getTextureLocation reads
 * the owner UUID and checks, in order, a missing owner, the shared FamiliarAdminMode flag and the
 * unlock manager before asking the skin registry. getRenderType shrinks the pose stack and returns
 * the parent's render type. The untyped overloads cast to the jockey entity and forward, so both
 * routes share one texture rule.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarRavagerJockeyModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarRavagerJockeyEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarRavagerJockeyRenderer extends GeoEntityRenderer<FamiliarRavagerJockeyEntity> {
	/**
	 * Returned when the jockey may be shown but the owner has no skin selected. LOCKED_TEXTURE,
	 * from familiarsmod, is returned whenever access is refused.
	 */
	private static final ResourceLocation DEFAULT_TEXTURE =
			new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_ravager_jockey.png");
	private static final ResourceLocation LOCKED_TEXTURE =
			new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");
	public static boolean ADMIN_MODE = false;

	public FamiliarRavagerJockeyRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new FamiliarRavagerJockeyModel());
		// shadow radius
		this.f_114477_ = 0.01F;
	}

	@Override
	public ResourceLocation getTextureLocation(FamiliarRavagerJockeyEntity entity) {
		UUID ownerUUID = entity.getFamOwnerUUID();
		// Used as the key for both the unlock check and the skin lookup, so the two answers stay
		// consistent for this familiar.
		ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_ravager_jockey");
		// With no owner there is no data to consult, so the jockey is drawn locked before either
		// store is queried.
		if (ownerUUID == null) return LOCKED_TEXTURE;
		// The admin-mode decision comes from FamiliarAdminMode. When it is on, the unlock test is
		// skipped and the result is the skin or the default.
		if (FamiliarAdminMode.isAdminMode()) {
			ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
			return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
		}
		// Example: admin off, owner set, familiar locked, giving LOCKED_TEXTURE. Once unlocked, a
		// null skin from the registry gives DEFAULT_TEXTURE.
		if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) return LOCKED_TEXTURE;
		ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
		return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
	}

	@Override
	public RenderType getRenderType(FamiliarRavagerJockeyEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// Scales the incoming stack by 0.15 on every axis, so the jockey is drawn at 15 percent of
		// model size. Repeated calls compound the factor.
		stack.m_85841_(0.15F, 0.15F, 0.15F);
		return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
	}

	@Override
	public void render(FamiliarRavagerJockeyEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}

	// untyped entry points delegating to the typed methods
	public ResourceLocation m_5478_(Entity entity) {
		// This cast throws ClassCastException for any entity that is not a
		// FamiliarRavagerJockeyEntity.
		return getTextureLocation((FamiliarRavagerJockeyEntity) entity);
	}

	public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		render((FamiliarRavagerJockeyEntity) entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}
}
