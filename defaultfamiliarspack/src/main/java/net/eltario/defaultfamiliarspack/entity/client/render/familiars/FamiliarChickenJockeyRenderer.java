/*
 * Resolves which texture the chicken jockey familiar is drawn with and prepares the render type,
 * using GeckoLib's GeoEntityRenderer and a FamiliarChickenJockeyModel. A null owner always gives
 * the shared locked texture. Admin mode skips the unlock check. Otherwise the owner's unlock
 * status decides between the locked texture and the owner's current skin, and a null skin falls
 * back to the jockey's default texture. getRenderType calls m_85841_ with 0.2 on each axis on the
 * pose stack and then uses the parent's render type.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarChickenJockeyModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarChickenJockeyEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarChickenJockeyRenderer extends GeoEntityRenderer<FamiliarChickenJockeyEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_chicken_jockey.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");
    public static boolean ADMIN_MODE = false;

    public FamiliarChickenJockeyRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarChickenJockeyModel());
        // Overrides the inherited f_114477_ with 0.01 once the parent constructor has finished.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarChickenJockeyEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // This id, paired with the owner UUID, is the key for both the unlock check and the skin
        // lookup. Lookups for a different id would be keyed differently.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_chicken_jockey");

        // A jockey with no owner cannot be looked up by owner, so it shows the locked texture even
        // in admin mode.
        if (ownerUUID == null) return LOCKED_TEXTURE;

        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Worked case: with admin mode off, an owner whose jockey is not yet unlocked gets
        // LOCKED_TEXTURE. After unlocking, they get their registered skin, or DEFAULT_TEXTURE when
        // none is returned.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }


    @Override
    public RenderType getRenderType(FamiliarChickenJockeyEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // This is applied to the stack the parent passes in every time the render type is fetched,
        // with 0.2 on all three axes, and before the call to super.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarChickenJockeyEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
