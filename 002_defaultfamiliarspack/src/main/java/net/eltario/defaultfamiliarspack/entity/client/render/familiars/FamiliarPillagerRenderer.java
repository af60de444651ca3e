/*
 * Chooses the texture a pillager familiar shows and draws it with FamiliarPillagerModel through
 * the GeckoLib entity renderer. Texture choice runs in a fixed order: a missing owner gives the
 * shared locked texture, and admin mode gives the current skin straight away. A familiar the owner
 * has not unlocked gets the locked texture, and an unlocked one gets its current skin. Whenever
 * the registry has no skin, the pack's pillager texture is used. getRenderType makes one
 * pose-stack call before returning the superclass's render type, and the two Entity-typed methods
 * cast to FamiliarPillagerEntity and forward to the typed methods.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarPillagerModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPillagerEntity;
import net.eltario.familiarsreimaginedapi.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsreimaginedapi.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsreimaginedapi.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Renderer for Familiar_Pillager entity
 * Provides texture resolution and model rendering
 */
public class FamiliarPillagerRenderer extends GeoEntityRenderer<FamiliarPillagerEntity> {
    
    /**
     * Fallback for both skin branches when the registry returns null.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_pillager.png");
    /**
     * Shared locked texture from the familiarsreimaginedapi namespace, used when there is no owner
     * or no unlock.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsreimaginedapi", "textures/entity/familiars/familiar_locked.png");
    
    public FamiliarPillagerRenderer(EntityRendererProvider.Context renderManager) {
        // Each renderer gets its own model instance, passed to the superclass constructor.
        super(renderManager, new FamiliarPillagerModel());
        
        // Shadow radius
        this.f_114477_ = 0.01f;
    }
    
    @Override
    public ResourceLocation getTextureLocation(FamiliarPillagerEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Rebuilt each call; the unlock check and both skin lookups must all use this same id.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_pillager");
        
        // No owner set, show locked texture
        if (ownerUUID == null) {
            // Checked ahead of admin mode, so even admins see the locked texture on an ownerless
            // entity.
            return LOCKED_TEXTURE;
        }
        
        // If in admin mode, show actual skin
        if (FamiliarAdminMode.isAdminMode()) {
            // The unlock manager is never asked on this path, so locked pillagers show their skin
            // to admins.
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
        
        // Check if familiar is unlocked for this player
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            // Example: owner present, admin mode off, not unlocked, so this returns before the
            // registry is queried.
            return LOCKED_TEXTURE; // Show locked texture if not unlocked
        }
        
        // Get current skin from registry API (this allows skin switching)
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        // With this fallback the method always returns a non-null location.
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }
    
    @Override
    public RenderType getRenderType(FamiliarPillagerEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                    int packedLightIn, ResourceLocation textureLocation) {
        // Passes 0.2F for each of the three arguments; this is the renderer's only stack change.
        stack.m_85841_(0.2F, 0.2F, 0.2F); // Base scale
        
        // Only the stack call above differs; the render type itself is the superclass's.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder,
                                  packedLightIn, textureLocation);
    }
    
    @Override
    public void render(FamiliarPillagerEntity entity, float entityYaw, float partialTicks, 
                      PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Adds nothing; the superclass does all the drawing.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
    
    /**
     * Override for Forge obfuscation compatibility
     */
    public ResourceLocation m_5478_(Entity entity) {
        // Any entity that is not a FamiliarPillagerEntity makes this cast throw
        // ClassCastException.
        return getTextureLocation((FamiliarPillagerEntity) entity);
    }
    
    /**
     * Override for Forge obfuscation compatibility
     */
    public void m_7392_(Entity entity, float entityYaw, float partialTicks, 
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Casts the same way, then hands every argument unchanged to the typed render.
        render((FamiliarPillagerEntity) entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
