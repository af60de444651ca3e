package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarPiglinModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPiglinEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Renderer for the Familiar Piglin entity.
 * This class handles the visual representation of the piglin familiar, using model
 *
 * @see FamiliarPandaRenderer For alternative renderer to refer to
 *
 */
public class FamiliarPiglinRenderer extends GeoEntityRenderer<FamiliarPiglinEntity> {

    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation(
            "defaultfamiliarspack",
            "textures/entity/familiars/familiar_piglin.png"
    );
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation(
            "familiarsmod",
            "textures/entity/familiars/familiar_locked.png"
    );

    /**
     * Constructor for the FamiliarPiglinRenderer class.
     * It initializes the renderer with the given render manager
     * It also sets the shadow radius of the renderer to 0.01F
     *
     * @param renderManager The context provided by the Minecraft's renderer
     */
    public FamiliarPiglinRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarPiglinModel());
        // Set after super, so this value overrides any the parent constructor set for f_114477_.
        this.f_114477_ = 0.01F;
    }

    /**
     * Resolution order is no owner, admin mode, unlock state, skin. Admin mode outranks the lock,
     * but a missing owner outranks admin mode.
     */
    @Override
    public ResourceLocation getTextureLocation(FamiliarPiglinEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The same id keys the unlock check and both skin lookups. Its path matches the
        // DEFAULT_TEXTURE file name.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_piglin");

        // Returns early so no lookup ever receives a null UUID.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }
        // Sits before the unlock check, so admin mode never shows LOCKED_TEXTURE when an owner is
        // present.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // A null skin falls back to the piglin texture rather than the locked one.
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
     * Retrieves the render type for the Familiar Piglin entity. Sets the scale of the model and then calls the parent
     * implmentation to make sure the default jazz is still there
     *
     * @param animatable The FamiliarPiglinEntity instance.
     * @param partialTicks Partial tick time, useful for smooth animations.
     * @param stack The PoseStack instance for transformations.
     * @param renderTypeBuffer MultiBufferSource for rendering.
     * @param vertexBuilder VertexConsumer for building vertices.
     * @param packedLightIn Packed light input.
     * @param textureLocation The location of the texture to use.
     * @return The render type specific to this entity.
     */
    @Override
    public RenderType getRenderType(FamiliarPiglinEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                    int packedLightIn, ResourceLocation textureLocation) {
        // Adjust scale as needed
        stack.m_85841_(.2F, .2F, .2F);
        // The 0.2 factor on each axis is applied to the stack first and not popped here. The
        // parent then picks the render type, unlike the piglin brute, which builds its own.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder,
                packedLightIn, textureLocation);
    }



    /**
     * Handles the rendering of the Familiar Piglin entity by delegating to the parent implementation.
     *
     * @param entity The FamiliarPiglinEntity instance
     * @param entityYaw The yaw angle for the mob
     * @param partialTicks Partial tick time, usefull for smooth animations
     * @param poseStack The PoseStack instance for transformations
     * @param bufferSource The MultiBufferSource for rendering
     * @param packedLight Packed light input
     */
    @Override
    public void render(FamiliarPiglinEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Passes every argument through unchanged, so drawing matches the parent.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);

    }
}
