package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarPigModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPigEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Renderer for the Familiar Pig entity.
 * This class handles the visual representation of the pig familiar, using model
 *
 * @see FamiliarPandaRenderer For alternative renderer to refer to
 *
 */
public class FamiliarPigRenderer extends GeoEntityRenderer<FamiliarPigEntity> {

    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation(
            "defaultfamiliarspack",
            "textures/entity/familiars/familiar_pig.png"
    );
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation(
            "familiarsmod",
            "textures/entity/familiars/familiar_locked.png"
    );

    /**
     * Constructor for the FamiliarPigRenderer class.
     * It initializes the renderer with the given render manager
     * It also sets the shadow radius of the renderer to 0.01F
     *
     * @param renderManager The context provided by the Minecraft's renderer
     */
    public FamiliarPigRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarPigModel());
        // Set after super, so it overrides any value the parent constructor gave f_114477_.
        this.f_114477_ = 0.01F;
    }

    /**
     * The texture comes from, in order: the locked texture for a null owner, the skin in admin
     * mode, the locked texture if the pig is not unlocked, and otherwise the skin.
     */
    @Override
    public ResourceLocation getTextureLocation(FamiliarPigEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // One id serves both the unlock check and the skin lookup.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_pig");

        // Early return keeps a null UUID away from every lookup below.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }
        // Precedes the unlock check, so admin mode shows the skin even for a locked pig.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // A null skin falls back to the pig texture, never the locked one.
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
     * Retrieves the render type for the Familiar Pig entity. Sets the scale of the model and then calls the parent
     * implmentation to make sure the default jazz is still there
     *
     * @param animatable The FamiliarPigEntity instance.
     * @param partialTicks Partial tick time, useful for smooth animations.
     * @param stack The PoseStack instance for transformations.
     * @param renderTypeBuffer MultiBufferSource for rendering.
     * @param vertexBuilder VertexConsumer for building vertices.
     * @param packedLightIn Packed light input.
     * @param textureLocation The location of the texture to use.
     * @return The render type specific to this entity.
     */
    @Override
    public RenderType getRenderType(FamiliarPigEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                    int packedLightIn, ResourceLocation textureLocation) {
        // Adjust scale as needed
        stack.m_85841_(.2F, .2F, .2F);
        // The 0.2 factor on each axis goes onto the stack before the parent chooses the render
        // type, and it is not popped here. Unlike the phantom and piglin brute, the parent's
        // render type is kept.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder,
                packedLightIn, textureLocation);
    }


    /**
     * Handles the rendering of the Familiar Pig entity by delegating to the parent implementation.
     *
     * @param entity The FamiliarPigEntity instance
     * @param entityYaw The yaw angle for the mob
     * @param partialTicks Partial tick time, usefull for smooth animations
     * @param poseStack The PoseStack instance for transformations
     * @param bufferSource The MultiBufferSource for rendering
     * @param packedLight Packed light input
     */
    @Override
    public void render(FamiliarPigEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Passes every argument through unchanged.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);

    }
}
