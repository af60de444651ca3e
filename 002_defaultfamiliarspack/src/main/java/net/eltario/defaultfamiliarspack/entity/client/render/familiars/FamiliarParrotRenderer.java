/*
 * Picks the texture for a parrot familiar from its owner's unlock state and chosen skin, then
 * draws it with FamiliarParrotModel through the GeckoLib entity renderer. getTextureLocation
 * returns the shared locked texture when there is no owner or the owner has not unlocked this
 * familiar. Otherwise it returns the registry's current skin, or the pack's parrot texture when
 * the registry gives none. Admin mode skips the unlock check. getRenderType makes one pose-stack
 * call with 0.4F before building the render type, and the two Entity-typed methods cast their
 * argument and forward to the typed methods.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarParrotModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarParrotEntity;
import net.eltario.familiarsreimaginedapi.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsreimaginedapi.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsreimaginedapi.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarParrotRenderer extends GeoEntityRenderer<FamiliarParrotEntity> {
    
    /**
     * Fallback whenever the skin registry returns null for this owner and id.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_parrot.png");
    /**
     * Returned both for an entity with no owner and for an owner who has not unlocked this
     * familiar.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsreimaginedapi", "textures/entity/familiars/familiar_locked.png");
    
    public FamiliarParrotRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarParrotModel());
        // Shadow radius
        this.f_114477_ = 0.01f;
    }
    
    @Override
    public ResourceLocation getTextureLocation(FamiliarParrotEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Built on every call; this one id keys the unlock check and both skin lookups below.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_parrot");
        // Checked first so that no branch below ever hands a null UUID to the API.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }
        // The unlock manager is never consulted on this path, so a locked familiar still shows its
        // skin.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
        // Example: owner set, admin mode off, not unlocked, so the result is LOCKED_TEXTURE; once
        // unlocked, the skin lookup below decides.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        // A null result from the registry falls back to DEFAULT_TEXTURE rather than being
        // returned.
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }
    
    @Override
    public RenderType getRenderType(FamiliarParrotEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                    int packedLightIn, ResourceLocation textureLocation) {
        // The same 0.4F is passed for all three arguments, and this is the only pose change the
        // renderer makes.
        stack.m_85841_(0.4F, 0.4F, 0.4F);
        // Builds the render type straight from the resolved texture instead of using the
        // superclass method.
        return RenderType.m_110458_(textureLocation);
    }
    
    @Override
    public void render(FamiliarParrotEntity entity, float entityYaw, float partialTicks, 
                      PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Adds nothing of its own; all drawing is left to the superclass.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
    
    /**
     * Override for Forge obfuscation compatibility
     */
    public ResourceLocation m_5478_(Entity entity) {
        // The cast throws ClassCastException for any entity that is not a FamiliarParrotEntity.
        return getTextureLocation((FamiliarParrotEntity) entity);
    }
    
    /**
     * Override for Forge obfuscation compatibility
     */
    public void m_7392_(Entity entity, float entityYaw, float partialTicks, 
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Same cast as above, then every argument is forwarded unchanged to the typed render.
        render((FamiliarParrotEntity) entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
