package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarPiglinBruteModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPiglinBruteEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Renderer for the Familiar PiglinBrute entity.
 * This class handles the visual representation of the Piglin Brute familiar, using model
 *
 * @see FamiliarPandaRenderer For alternative renderer to refer to
 *
 */public class FamiliarPiglinBruteRenderer extends GeoEntityRenderer<FamiliarPiglinBruteEntity> {

    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation(
            "defaultfamiliarspack",
            "textures/entity/familiars/familiar_piglin_brute.png"
    );
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation(
            "familiarsmod",
            "textures/entity/familiars/familiar_locked.png"
    );

    /**
     * Constructor for the FamiliarPiglinBruteRenderer class.
     * It initializes the renderer with the given render manager
     * It also sets the shadow radius of the renderer to 0.01F
     *
     * @param renderManager The context provided by the Minecraft's renderer
     */
    public FamiliarPiglinBruteRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarPiglinBruteModel());
        // Assigned after super, so it replaces any value the parent constructor set.
        this.f_114477_ = 0.01F;
    }

    /**
     * Four outcomes in fixed order. A null owner is locked, admin mode gives the skin, a locked
     * familiar is locked, and otherwise the skin is used. Moving the admin check below the unlock
     * check would hide skins in admin mode.
     */
    @Override
    public ResourceLocation getTextureLocation(FamiliarPiglinBruteEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The id's path matches the DEFAULT_TEXTURE file name without folder or extension. The
        // same id keys both lookups.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_piglin_brute");

        // Returns before any lookup, so no null UUID reaches the registry or the unlock manager.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }
        // Admin mode bypasses the unlock state entirely once an owner exists.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // A null skin falls back to the piglin brute texture, not the locked one.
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
     * Retrieves the render type for the Familiar PiglinBrute entity. Sets the scale of the model and then skips calling the parent
     * implmentation, building the render type directly from the texture
     *
     * @param animatable The FamiliarPiglinBruteEntity instance.
     * @param partialTicks Partial tick time, useful for smooth animations.
     * @param stack The PoseStack instance for transformations.
     * @param renderTypeBuffer MultiBufferSource for rendering.
     * @param vertexBuilder VertexConsumer for building vertices.
     * @param packedLightIn Packed light input.
     * @param textureLocation The location of the texture to use.
     * @return The render type specific to this entity.
     */
    @Override
    public RenderType getRenderType(FamiliarPiglinBruteEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                    int packedLightIn, ResourceLocation textureLocation) {
        // Adjust scale as needed
        stack.m_85841_(.2F, .2F, .2F);
        // Bypasses the parent and builds the render type from textureLocation alone. The entity,
        // buffers, light and partialTicks play no part, so this differs from the plain piglin,
        // which keeps the parent's choice.
        return RenderType.m_110458_(textureLocation);
    }


    /**
     * Handles the rendering of the Familiar PiglinBrute entity by delegating to the parent implementation.
     *
     * @param entity The FamiliarPiglinBruteEntity instance
     * @param entityYaw The yaw angle for the mob
     * @param partialTicks Partial tick time, usefull for smooth animations
     * @param poseStack The PoseStack instance for transformations
     * @param bufferSource The MultiBufferSource for rendering
     * @param packedLight Packed light input
     */
    @Override
    public void render(FamiliarPiglinBruteEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Delegates unchanged to the parent.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);

    }
}
