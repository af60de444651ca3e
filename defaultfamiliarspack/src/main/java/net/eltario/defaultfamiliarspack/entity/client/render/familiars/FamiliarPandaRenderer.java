package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarPandaModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPandaEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Renderer for the Familiar Panda entity.
 * This class handles the visual representation of the panda familiar, using the panda model
 *
 * @see FamiliarParrotRenderer For alternative renderer to refer to
 *
 */
public class FamiliarPandaRenderer extends GeoEntityRenderer<FamiliarPandaEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation(
            "defaultfamiliarspack",
            "textures/entity/familiars/familiar_panda.png"
    );
    /**
     * The same path in the familiarsmod namespace is used by every familiar renderer here, so all
     * locked familiars share one texture.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation(
            "familiarsmod",
            "textures/entity/familiars/familiar_locked.png"
    );

    /**
     * Constructor for the FamiliarPandaRenderer class.
     * It initializes the renderer with the given render manager and the panda model
     * It also sets the shadow radius of the renderer to 0.01F
     *
     * @param renderManager The context provided by the Minecraft's renderer
     */
    public FamiliarPandaRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarPandaModel());
        // Assigned after the super call, so this value replaces any the parent constructor set for
        // f_114477_.
        this.f_114477_ = 0.01F;
    }

    /**
     * Picks the texture in a fixed order. No owner gives the locked texture. Admin mode gives the
     * skin whether or not the familiar is unlocked. A locked familiar gives the locked texture.
     * Otherwise the skin is used.
     */
    @Override
    public ResourceLocation getTextureLocation(FamiliarPandaEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // This one id serves both the unlock check and the skin lookup. Unlike DEFAULT_TEXTURE, it
        // carries no texture folder or file extension.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_panda");

        // Returns before any lookup, so neither the registry nor the unlock manager is ever handed
        // a null UUID.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }
        // This check sits before the unlock check, so in admin mode a locked familiar still shows
        // its skin instead of LOCKED_TEXTURE.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // A null skin falls back to the panda's own texture, never to the locked one.
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Use the skin texture from the API
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }


    /**
     * Retrieves the render type for the Familiar Panda entity. Sets the scale of the model and then calls the parent
     * implmentation to make sure the default jazz is still there
     *
     * @param animatable The FamiliarPandaEntity instance.
     * @param partialTicks Partial tick time, useful for smooth animations.
     * @param stack The PoseStack instance for transformations.
     * @param renderTypeBuffer MultiBufferSource for rendering.
     * @param vertexBuilder VertexConsumer for building vertices.
     * @param packedLightIn Packed light input.
     * @param textureLocation The location of the texture to use.
     * @return The render type specific to this entity.
     */
    @Override
    public RenderType getRenderType(FamiliarPandaEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                    int packedLightIn, ResourceLocation textureLocation) {
        // Adjust scale as needed
        stack.m_85841_(0.15F, 0.15F, 0.15F);
        // The 0.15 factor on each axis is applied to the stack before the parent chooses the
        // render type. Nothing here pops it.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder,
                packedLightIn, textureLocation);
    }

    /**
     * Handles the rendering of the Familiar Panda entity by delegating to the parent implementation.
     *
     * @param entity The FamiliarPandaEntity instance
     * @param entityYaw The yaw angle for the mob
     * @param partialTicks Partial tick time, usefull for smooth animations
     * @param poseStack The PoseStack instance for transformations
     * @param bufferSource The MultiBufferSource for rendering
     * @param packedLight Packed light input
     */
    @Override
    public void render(FamiliarPandaEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Passes every argument through unchanged, so drawing matches the parent.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);

    }
}
