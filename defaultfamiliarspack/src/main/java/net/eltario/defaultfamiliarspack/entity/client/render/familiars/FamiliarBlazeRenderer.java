/*
 * Selects and draws the texture for a blaze familiar through GeckoLib. With no owner it shows the
 * locked texture. Admin mode uses the owner's current skin without checking unlocks. Otherwise the
 * familiar must be unlocked for that owner before the skin is used. A null skin from the registry
 * falls back to the pack's default blaze texture. getRenderType calls m_85841_ with 0.2F and then
 * defers to the parent for the render type itself.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarBlazeModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarBlazeEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarBlazeRenderer extends GeoEntityRenderer<FamiliarBlazeEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation(
            "defaultfamiliarspack",
            "textures/entity/familiars/familiar_blaze.png"
    );
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation(
            "familiarsmod",
            "textures/entity/familiars/familiar_locked.png"
    );

    public FamiliarBlazeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarBlazeModel());
        // Set after the parent constructor, so this value wins over any default the parent
        // assigned.
        this.f_114477_ = 0.01F;
    }

    @Nonnull
    @Override
    public ResourceLocation getTextureLocation(@Nonnull FamiliarBlazeEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // One id feeds both the unlock check and the skin lookup, so both answer for the same
        // familiar.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_blaze");

        // Without an owner there is nothing to look up, so the locked texture is returned before
        // any manager call.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // The admin branch never consults FamiliarUnlockManager. Even a locked blaze shows the
        // owner's skin, or the default texture.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        } else {
            // For an owner without this unlock, the locked texture is returned and the registry is
            // never queried.
            if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
                return LOCKED_TEXTURE;
            }
            // Reached only for an unlocked familiar. A null result from the registry means the
            // default texture is used.
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
    }

    @Nonnull
    @Override
    public RenderType getRenderType(@Nonnull FamiliarBlazeEntity animatable,
                                    float partialTicks,
                                    @Nonnull PoseStack stack,
                                    @Nonnull MultiBufferSource renderTypeBuffer,
                                    @Nonnull VertexConsumer vertexBuilder,
                                    int packedLightIn,
                                    @Nonnull ResourceLocation textureLocation) {
        // Passes 0.2F for all three arguments, the same value the axolotl and mooshroom renderers
        // use.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        // This keeps the parent's render type for the chosen texture rather than building one
        // here.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(@Nonnull FamiliarBlazeEntity entity,
                       float entityYaw,
                       float partialTicks,
                       @Nonnull PoseStack poseStack,
                       @Nonnull MultiBufferSource bufferSource,
                       int packedLight) {
        // The parent does the drawing and calls the texture and render type overrides above along
        // the way.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
