/*
 * Chooses the texture for an axolotl familiar and draws it through GeckoLib. An entity with no
 * owner gets the locked texture. In admin mode the owner's current skin is shown without any
 * unlock check. Otherwise the familiar must be unlocked for that owner before its skin appears. If
 * the registry returns no skin, the pack's default texture is used. getRenderType also calls
 * m_85841_ on the pose stack with 0.2F.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarAxolotlModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarAxolotlEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarAxolotlRenderer extends GeoEntityRenderer<FamiliarAxolotlEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_axolotl.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarAxolotlRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarAxolotlModel());
        // This is set after super(...), so it replaces whatever the parent constructor assigned.
        this.f_114477_ = 0.01F;
    }

    @Override
    @Nonnull
    public ResourceLocation getTextureLocation(@Nonnull FamiliarAxolotlEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The id is rebuilt on every call. The same id keys both the unlock check and the skin
        // lookup, so both refer to the same familiar.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_axolotl");
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }
        // Admin mode skips the unlock check. An admin therefore sees the owner's chosen skin even
        // when the familiar is still locked.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        } else {
            // If this familiar is not unlocked for the owner, the method returns here and never
            // asks the registry for a skin.
            if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
                return LOCKED_TEXTURE;
            }
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
    }

    @Nonnull
    @Override
    public RenderType getRenderType(@Nonnull FamiliarAxolotlEntity animatable, float partialTicks, @Nonnull PoseStack stack,
                                    @Nonnull MultiBufferSource renderTypeBuffer, @Nonnull VertexConsumer vertexBuilder,
                                    int packedLightIn, @Nonnull ResourceLocation textureLocation) {
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        // Returns RenderType.m_110458_ for the chosen texture directly, rather than deferring to
        // the parent's choice.
        return RenderType.m_110458_(textureLocation);
    }

    @Override
    public void render(@Nonnull FamiliarAxolotlEntity entity, float entityYaw, float partialTicks, @Nonnull PoseStack poseStack,
                       @Nonnull MultiBufferSource bufferSource, int packedLight) {
        // This only forwards to the parent, which calls getTextureLocation and getRenderType
        // during drawing.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
