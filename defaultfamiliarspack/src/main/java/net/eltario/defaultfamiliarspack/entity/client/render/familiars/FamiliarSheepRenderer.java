/*
 * Draws the sheep familiar through GeckoLib by pairing a FamiliarSheepModel with a texture chosen
 * from the entity's owner, the admin mode flag, the owner's unlock state and the owner's chosen
 * skin. getTextureLocation decides which texture applies by reading the core mod's
 * FamiliarAdminMode, FamiliarUnlockManager and FamiliarRegistryAPI. getRenderType alters the pose
 * stack with a 0.2 factor before the superclass picks the render type, and render delegates
 * unchanged.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarSheepModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSheepEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * No fields are set per instance; the default and locked textures are static and shared.
 */
public class FamiliarSheepRenderer extends GeoEntityRenderer<FamiliarSheepEntity> {
    // Default texture for Familiar Sheep
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_sheep.png");
    // Locked texture from the core mod
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarSheepRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarSheepModel());
        // Runs after super(...) so that 0.01 overrides the inherited f_114477_ value.
        this.f_114477_ = 0.01f;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSheepEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The same key feeds both the unlock check and the skin lookup.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_sheep");
        // Because ownerless sheep return early, every later call receives a non-null UUID.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE; // fallback for no owner
        }
        // In admin mode the unlock state is never consulted; only the skin-or-default choice
        // remains.
        if (FamiliarAdminMode.isAdminMode()) {
            // In admin mode, always use the selected skin or default
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        } else {
            // In normal mode, check if the familiar is unlocked
            boolean unlocked = FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId);
            // Example: with a non-null owner, admin mode off and isFamiliarUnlocked false, the
            // result is the locked texture whatever skin the owner picked.
            if (!unlocked) {
                return LOCKED_TEXTURE;
            }
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // A null skin from the registry falls back to the sheep default texture.
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
    }

    @Override
    public RenderType getRenderType(FamiliarSheepEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Mutates the passed-in stack with 0.2 on each axis; this is smaller than the salmon's 0.3
        // and larger than the shulker's 0.15.
        stack.m_85841_(0.2f, 0.2f, 0.2f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarSheepEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Pure delegation; any change to the sheep's look belongs in the overrides above.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
