/*
 * Renders the drowned familiar with GeckoLib, plus an extra FamiliarDrownedOuterLayer registered
 * at construction. getTextureLocation resolves the texture in order: the locked texture for a
 * missing owner, the locked texture again if the owner has not unlocked it and admin mode is off,
 * then the owner's current skin, then this pack's default. getRenderType applies m_85841_ with 0.2
 * to the pose stack before asking the base class for a render type. render only delegates.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarDrownedModel;
import net.eltario.defaultfamiliarspack.entity.client.render.layer.FamiliarDrownedOuterLayer;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarDrownedEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarDrownedRenderer extends GeoEntityRenderer<FamiliarDrownedEntity> {

    /**
     * Default drowned texture, used when the familiar is unlocked but getCurrentSkin returns null.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_drowned.png");
    /**
     * Shared locked texture from the familiarsmod namespace.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarDrownedRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarDrownedModel());
        // f_114477_ is set before the layer is added; both happen once per renderer instance.
        this.f_114477_ = 0.01F;
        // Add outer clothing layer
        this.addLayer(new FamiliarDrownedOuterLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarDrownedEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Built on each call and passed to both the unlock check and the skin lookup.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_drowned");

        // A null owner returns early, so neither the unlock manager nor the skin registry is
        // consulted.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        boolean isUnlocked;
        // Admin mode marks the familiar unlocked without a lookup.
        if (FamiliarAdminMode.isAdminMode()) {
            isUnlocked = true;
        } else {
            isUnlocked = FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId);
        }

        if (!isUnlocked) {
            return LOCKED_TEXTURE;
        }

        // Reached only for an owned, unlocked familiar.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        // Example: getCurrentSkin returns null, so DEFAULT_TEXTURE is drawn; this method never
        // returns null.
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarDrownedEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                    int packedLightIn, ResourceLocation textureLocation) {
        // All axes use 0.2, the same as the creeper and dolphin renderers; this runs inside the
        // render-type request on the stack the base class receives.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer,
                                  vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarDrownedEntity entity, float entityYaw, float partialTicks,
                      PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Only delegates; the outer layer comes from the constructor, not from here.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
