/*
 * Chooses the texture and render type for the wither familiar and hands the drawing to the
 * GeckoLib entity renderer with a FamiliarWitherModel. A missing owner, or a familiar the owner
 * has not unlocked while admin mode is off, gives the shared locked texture. Any other case gives
 * the owner's current registry skin, or the default wither texture when there is none.
 * getRenderType applies m_85841_ to the pose stack before delegating.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarWitherModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWitherEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarWitherRenderer extends GeoEntityRenderer<FamiliarWitherEntity> {
    // Default skin
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", 
        "textures/entity/familiars/familiar_wither.png");
    
    // Locked skin
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod",
        "textures/entity/familiars/familiar_locked.png");
    
    public FamiliarWitherRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarWitherModel());

        // Sets f_114477_ to 0.30, higher than the 0.01 that the document's other familiar
        // renderers use.
        this.f_114477_ = 0.30f;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarWitherEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // This id keys both the unlock lookup and the skin lookup below.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_wither");
        
        // No owner means locked
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }
        
        // Admin mode - show everything
        if (FamiliarAdminMode.isAdminMode()) {
            // Because this branch comes before the unlock test, admin mode skips that test
            // entirely. A null skin still falls back to the default texture.
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
        
        // Check if unlocked
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            // Example: the owner is set, admin mode is off and isFamiliarUnlocked returns false,
            // so the locked texture is returned and no skin lookup happens.
            return LOCKED_TEXTURE;
        }
        
        // Check registry for custom skin
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }



    @Override
    public RenderType getRenderType(FamiliarWitherEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {

        // Calls m_85841_ with 0.20 on all three axes on the caller's stack, then lets the parent
        // pick the render type.
        stack.m_85841_(0.20F, 0.20F, 0.20F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarWitherEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {

        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
