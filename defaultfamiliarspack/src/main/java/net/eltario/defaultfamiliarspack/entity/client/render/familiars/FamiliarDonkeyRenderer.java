/*
 * Renders the donkey familiar with GeckoLib and resolves its texture from ownership, unlock state
 * and the owner's selected skin. The texture lookup gives the shared locked texture when the
 * entity has no owner UUID or the familiar is not unlocked. Admin mode counts as unlocked.
 * Unlocked familiars get the registry's current skin, or this pack's default when none is
 * returned. getRenderType calls m_85841_ with 0.15 on each axis, smaller than the 0.2 used by the
 * creeper and dolphin renderers.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarDonkeyModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarDonkeyEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarDonkeyRenderer extends GeoEntityRenderer<FamiliarDonkeyEntity> {

    /**
     * Default donkey texture, returned only when the familiar is unlocked and no current skin is
     * found.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_donkey.png");
    /**
     * Locked texture from familiarsmod, shared with the other familiar renderers in this package.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarDonkeyRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarDonkeyModel());
        // f_114477_ is set to 0.01F once at construction.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarDonkeyEntity entity) {

        UUID ownerUUID = entity.getFamOwnerUUID();
        // This key is shared by the unlock check and the skin lookup below.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_donkey");

        // An ownerless donkey is treated as locked before any manager or registry call is made.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        boolean isUnlocked;
        // Admin mode short-circuits the unlock manager, so any owned donkey shows its skin or the
        // default.
        if (FamiliarAdminMode.isAdminMode()) {
            isUnlocked = true;
        } else {
            isUnlocked = FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId);
        }

        if (!isUnlocked) {
            return LOCKED_TEXTURE;
        }

        // The skin lookup runs only after the unlock check has passed.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        // A null skin falls back to DEFAULT_TEXTURE, so this path never returns null.
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarDonkeyEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                    int packedLightIn, ResourceLocation textureLocation) {
        // Uses 0.15 on all three axes, so the donkey gets a smaller factor than the creeper,
        // dolphin and drowned renderers, which use 0.2.
        stack.m_85841_(0.15F, 0.15F, 0.15F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer,
                                  vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarDonkeyEntity entity, float entityYaw, float partialTicks,
                      PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Delegates unchanged to the GeckoLib base render.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
