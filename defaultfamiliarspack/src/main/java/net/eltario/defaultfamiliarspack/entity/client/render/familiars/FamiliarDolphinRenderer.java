/*
 * Renders the dolphin familiar through GeckoLib with a texture chosen per owner.
 * getTextureLocation reads the entity's owner UUID and stops at the shared locked texture when
 * there is none. Otherwise, unless admin mode is on, it asks the FamiliarUnlockManager singleton
 * whether that owner has unlocked the dolphin id, and only then looks up the owner's current skin,
 * falling back to the pack default. getRenderType applies m_85841_ with 0.2 to the pose stack
 * before delegating.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarDolphinModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarDolphinEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Custom renderer for Familiar Dolphin entity that handles the locked state
 * using unlock data from FamiliarUnlockManager.
 */
public class FamiliarDolphinRenderer extends GeoEntityRenderer<FamiliarDolphinEntity> {

    /**
     * Used only on the unlocked path, when the skin registry has no current skin for this owner.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_dolphin.png");
    /**
     * The same familiarsmod asset every familiar renderer here uses, so locked familiars all look
     * alike.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarDolphinRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarDolphinModel());
        // f_114477_ gets 0.01F, matching the creeper, donkey and drowned renderers.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarDolphinEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // A new id is built on every texture request; its path must stay "familiar_dolphin" for
        // both lookups below to use the same key.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_dolphin");

        // If no owner, show locked texture
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Check if familiar is unlocked; admin mode counts as unlocked
        boolean isUnlocked;
        if (FamiliarAdminMode.isAdminMode()) {
            isUnlocked = true;
        } else {
            // This is reached only when admin mode is off and an owner exists, so the unlock
            // manager never sees a null UUID.
            isUnlocked = FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId);
        }

        if (!isUnlocked) {
            return LOCKED_TEXTURE;
        }

        // Familiar is unlocked, get current skin texture
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        // Example: with an unlocked owner whose getCurrentSkin result is non-null, that skin is
        // returned and DEFAULT_TEXTURE is ignored.
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarDolphinEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                    int packedLightIn, ResourceLocation textureLocation) {
        // All three factors are equal (0.2), so the dolphin model keeps its proportions; the call
        // happens before the base render type is fetched.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer,
                                  vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarDolphinEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Nothing is added beyond the base render; any adjustment belongs in the overrides above.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
