package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarPhantomModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPhantomEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Renderer for the Familiar Phantom entity.
 * This class handles the visual representation of the phantom familiar, using model
 *
 * @see FamiliarPandaRenderer For alternative renderer to refer to
 *
 */
public class FamiliarPhantomRenderer extends GeoEntityRenderer<FamiliarPhantomEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation(
            "defaultfamiliarspack",
            "textures/entity/familiars/familiar_phantom.png"
    );
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation(
            "familiarsmod",
            "textures/entity/familiars/familiar_locked.png"
    );

    /**
     * Constructor for the FamiliarPhantomRenderer class.
     * It initializes the renderer with the given render manager
     * It also sets the shadow radius of the renderer to 0.01F
     *
     * @param renderManager The context provided by the Minecraft's renderer
     */
    public FamiliarPhantomRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarPhantomModel());
        // Assigned after the super call, so it overrides any value the parent constructor set.
        this.f_114477_ = 0.01F;
    }

    /**
     * Order matters. A null owner is locked first, admin mode then shows the skin even when
     * locked, and only after that does the unlock state decide.
     */
    @Override
    public ResourceLocation getTextureLocation(FamiliarPhantomEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The same id is used for the unlock check and both skin lookups.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_phantom");

        // Returns before any lookup, so a null UUID never reaches the registry or the unlock
        // manager.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }
        // Placed ahead of the unlock check, so admin mode never yields LOCKED_TEXTURE once an
        // owner exists.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // A null skin falls back to the phantom texture rather than the locked one.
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
     * Retrieves the render type for the Familiar Phantom entity. Sets the scale of the model and then skips calling the parent
     * implmentation, building the render type directly from the texture
     *
     * @param animatable The FamiliarPhantomEntity instance.
     * @param partialTicks Partial tick time, useful for smooth animations.
     * @param stack The PoseStack instance for transformations.
     * @param renderTypeBuffer MultiBufferSource for rendering.
     * @param vertexBuilder VertexConsumer for building vertices.
     * @param packedLightIn Packed light input.
     * @param textureLocation The location of the texture to use.
     * @return The render type specific to this entity.
     */
    @Override
    public RenderType getRenderType(FamiliarPhantomEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                    int packedLightIn, ResourceLocation textureLocation) {
        // Adjust scale as needed
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        // Builds the render type directly from textureLocation, ignoring the parent's choice and
        // every other argument. The 0.2 factor above has already been applied to the stack.
        return RenderType.m_110458_(textureLocation);

    }

    /**
     * Handles the rendering of the Familiar Phantom entity by delegating to the parent implementation.
     *
     * @param entity The FamiliarPhantomEntity instance
     * @param entityYaw The yaw angle for the mob
     * @param partialTicks Partial tick time, usefull for smooth animations
     * @param poseStack The PoseStack instance for transformations
     * @param bufferSource The MultiBufferSource for rendering
     * @param packedLight Packed light input
     */
    @Override
    public void render(FamiliarPhantomEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Delegates unchanged to the parent.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);

    }
}
