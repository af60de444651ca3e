/*
 * Renders the elder guardian familiar through GeckoLib with a per-owner texture. The texture
 * lookup returns the shared locked texture if the entity has no owner UUID, or if the owner has
 * not unlocked the familiar while admin mode is off. Otherwise it returns the owner's current skin
 * from FamiliarRegistryAPI, or the pack default when that is null. The constructor sets f_114477_
 * to 0.3F, and getRenderType calls m_85841_ with 0.15 before delegating.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarElderGuardianModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarElderGuardianEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarElderGuardianRenderer extends GeoEntityRenderer<FamiliarElderGuardianEntity> {

    /**
     * Unlocked fallback texture for the elder guardian, used when no current skin is returned.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_elder_guardian.png");
    /**
     * The familiarsmod locked texture, shared with the other familiar renderers.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarElderGuardianRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarElderGuardianModel());
        // 0.3F here, the same as the ender dragon renderer, whereas the creeper, dolphin, donkey
        // and drowned renderers use 0.01F.
        this.f_114477_ = 0.3F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarElderGuardianEntity entity) {

        UUID ownerUUID = entity.getFamOwnerUUID();
        // The id used as the key for both the unlock check and the skin lookup.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_elder_guardian");

        // With no owner there is nothing to check unlocks against, so the locked texture is
        // returned at once.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        boolean isUnlocked;
        // Admin mode bypasses the per-owner unlock query.
        if (FamiliarAdminMode.isAdminMode()) {
            isUnlocked = true;
        } else {
            isUnlocked = FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId);
        }

        if (!isUnlocked) {
            return LOCKED_TEXTURE;
        }

        // Only queried once the familiar counts as unlocked.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        // Example: an unlocked owner with a non-null current skin sees that skin; a null result
        // yields DEFAULT_TEXTURE.
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarElderGuardianEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                    int packedLightIn, ResourceLocation textureLocation) {
        // Uses 0.15 on each axis, matching the donkey renderer and applied before the base render
        // type is requested.
        stack.m_85841_(0.15F, 0.15F, 0.15F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer,
                vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarElderGuardianEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Straight delegation to the GeckoLib base render.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
