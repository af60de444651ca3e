/*
 * Picks and draws the texture for a brown mooshroom familiar through GeckoLib. With no owner it
 * shows the locked texture. In admin mode it shows the owner's current skin without an unlock
 * check. Otherwise the familiar must first be unlocked for that owner. When the registry returns
 * no skin, the pack's default brown mooshroom texture is used. getRenderType calls m_85841_ with
 * 0.2F and then uses the parent's render type.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarBrownMooshroomModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarBrownMooshroomEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarBrownMooshroomRenderer extends GeoEntityRenderer<FamiliarBrownMooshroomEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation(
            "defaultfamiliarspack",
            "textures/entity/familiars/familiar_brown_mooshroom.png"
    );
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation(
            "familiarsmod",
            "textures/entity/familiars/familiar_locked.png"
    );

    public FamiliarBrownMooshroomRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarBrownMooshroomModel());
        // This runs after super(...), so the parent constructor's value for this field is
        // overwritten.
        this.f_114477_ = 0.01F;
    }

    @Nonnull
    @Override
    public ResourceLocation getTextureLocation(@Nonnull FamiliarBrownMooshroomEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The same id is passed to both the unlock manager and the skin registry, so the two
        // lookups cannot refer to different familiars.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_brown_mooshroom");

        // A null owner short-circuits to the locked texture, so neither the unlock manager nor the
        // registry is called with a null key.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode skips the unlock requirement. An owner who has not unlocked this mooshroom
        // still shows their selected skin, or the default texture.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        } else {
            // When the mooshroom is not unlocked for this owner, the locked texture is returned
            // and no skin lookup happens.
            if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
                return LOCKED_TEXTURE;
            }
            // Reached only for an unlocked familiar. A null skin means the owner has none set in
            // the registry, so the default texture is returned.
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
    }

    @Nonnull
    @Override
    public RenderType getRenderType(@Nonnull FamiliarBrownMooshroomEntity animatable,
                                    float partialTicks,
                                    @Nonnull PoseStack stack,
                                    @Nonnull MultiBufferSource renderTypeBuffer,
                                    @Nonnull VertexConsumer vertexBuilder,
                                    int packedLightIn,
                                    @Nonnull ResourceLocation textureLocation) {
        // Passes 0.2F for all three arguments, matching the blaze and axolotl renderers.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        // This defers to the parent's render type for the chosen texture, whereas the axolotl and
        // bee renderers build their own.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(@Nonnull FamiliarBrownMooshroomEntity entity,
                       float entityYaw,
                       float partialTicks,
                       @Nonnull PoseStack poseStack,
                       @Nonnull MultiBufferSource bufferSource,
                       int packedLight) {
        // This only delegates to the parent. Texture choice and the 0.2F call both happen through
        // the overrides above when the parent draws.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
