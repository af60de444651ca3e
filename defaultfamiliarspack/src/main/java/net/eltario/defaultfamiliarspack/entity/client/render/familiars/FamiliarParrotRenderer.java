package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarParrotModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarParrotEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Renderer for the Familiar Parrot entity.
 * This class handles the visual representation of the parrot familiar, using the parrot model
 *
 * @see FamiliarPandaRenderer For alternative renderer to refer to
 *
 */
public class FamiliarParrotRenderer extends GeoEntityRenderer<FamiliarParrotEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation(
            "defaultfamiliarspack",
            "textures/entity/familiars/familiar_parrot.png"
    );
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation(
            "familiarsmod",
            "textures/entity/familiars/familiar_locked.png"
    );

    /**
     * Constructor for the FamiliarParrotRenderer class.
     * It initializes the renderer with the given render manager and the parrot model
     * Also sets the shadow radius of the renderer to 0.01F
     *
     * @param renderManager The context provided by the Minecraft's renderer
     */
    public FamiliarParrotRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarParrotModel());
        // Set after super, so this value replaces any the parent constructor gave f_114477_.
        this.f_114477_ = 0.01F;
    }

    /**
     * Texture order is no owner, then admin mode, then unlock state, then skin. Admin mode
     * therefore skips the lock, while a missing owner never does.
     */
    @Override
    public ResourceLocation getTextureLocation(FamiliarParrotEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // One id keys both the unlock check and the skin lookup below.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_parrot");

        // Returns early so no null UUID reaches the registry or the unlock manager.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }
        // Checked before the unlock state, so admin mode shows a locked parrot's skin rather than
        // LOCKED_TEXTURE.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // A null skin falls back to the parrot texture, not the locked one.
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
     * Retrieves the render type for the Familiar Parrot entity. Sets the scale of the model and then skips calling the parent
     * implmentation, building the render type directly from the texture
     *
     * @param animatable The FamiliarParrotEntity instance.
     * @param partialTicks Partial tick time, useful for smooth animations.
     * @param stack The PoseStack instance for transformations.
     * @param renderTypeBuffer MultiBufferSource for rendering.
     * @param vertexBuilder VertexConsumer for building vertices.
     * @param packedLightIn Packed light input.
     * @param textureLocation The location of the texture to use.
     * @return The render type specific to this entity.
     */@Override
     public RenderType getRenderType(FamiliarParrotEntity animatable, float partialTicks, PoseStack stack,
                                     MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                     int packedLightIn, ResourceLocation textureLocation) {
        // Adjust scale as needed
        stack.m_85841_(0.4F, 0.4F, 0.4F);
        // Skips the parent and builds the render type from textureLocation alone. The entity,
        // buffers, light and partialTicks are not consulted. The 0.4 factor applied above is the
        // largest of these renderers.
        return RenderType.m_110458_(textureLocation);
    }

    /**
     * Handles the rendering of the Familiar Parrot entity by delegating to the parent implementation.
     *
     * @param entity The FamiliarParrotEntity instance
     * @param entityYaw The yaw angle for the mob
     * @param partialTicks Partial tick time, usefull for smooth animations
     * @param poseStack The PoseStack instance for transformations
     * @param bufferSource The MultiBufferSource for rendering
     * @param packedLight Packed light input
     */
     @Override
     public void render(FamiliarParrotEntity entity, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
         // Passes every argument through unchanged.
         super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
     }
}
