/*
 * Supplies the GeckoLib renderer for FamiliarHorseEntity with FamiliarHorseModel. A missing owner
 * or a locked familiar gets the shared locked texture. Otherwise the texture is the owner's
 * selected skin, or the horse default, and admin mode skips the unlock check. This class has no
 * render override, so drawing uses the base class unchanged. The only hooks are the texture choice
 * and the pose stack adjustment in getRenderType.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarHorseModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHorseEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarHorseRenderer extends GeoEntityRenderer<FamiliarHorseEntity> {
    /**
     * Default horse image, used whenever the horse may be shown but getCurrentSkin returns null.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_horse.png");
    /**
     * Shared familiarsmod locked image.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarHorseRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarHorseModel());
        // The inherited f_114477_ is set to 0.01 for this renderer.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarHorseEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Key for both FamiliarUnlockManager and FamiliarRegistryAPI, so both lookups refer to the
        // horse.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_horse");

        // A null owner short-circuits to the locked image before admin mode or any lookup is
        // considered.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // With admin mode on, the unlock state is never checked; the owner's skin or the default
        // is returned.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Example: owner known, admin mode off, horse not unlocked, so the result is
        // LOCKED_TEXTURE.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Only unlocked horses reach this point; a null skin falls back to DEFAULT_TEXTURE.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarHorseEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // m_85841_ gets 0.15 on all three axes on the caller's stack, before super.getRenderType
        // runs with that same stack.
        stack.m_85841_(0.15F, 0.15F, 0.15F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
