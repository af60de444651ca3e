/*
 * Picks and applies the texture of a turtle familiar rendered through GeckoLib with
 * FamiliarTurtleModel. The texture lookup is keyed by the owner UUID and the id
 * defaultfamiliarspack:familiar_turtle, and it falls back to DEFAULT_TEXTURE when no skin is
 * registered or to the shared LOCKED_TEXTURE when the familiar is not available. The Entity-typed
 * overloads forward to the typed methods after a cast.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarTurtleModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarTurtleEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarTurtleRenderer extends GeoEntityRenderer<FamiliarTurtleEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_turtle.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarTurtleRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarTurtleModel());
        // Written after the super(...) call, so 0.01 overrides whatever the parent constructor set
        // in this inherited field.
        this.f_114477_ = 0.01f;
    }

    /**
     * Result by case: null owner gives LOCKED_TEXTURE; admin mode returns the skin or
     * DEFAULT_TEXTURE without checking the unlock state; otherwise an unlocked familiar gets the
     * skin or DEFAULT_TEXTURE and a locked one gets LOCKED_TEXTURE.
     */
    @Override
    public ResourceLocation getTextureLocation(FamiliarTurtleEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The unlock query and the skin query are both keyed by this id together with the owner
        // UUID.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_turtle");

        // Guards both lookups below against a null owner.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        if (FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        return LOCKED_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarTurtleEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Passes 0.15 for each of the three arguments, the smallest factor among these renderers,
        // and the pose stack is changed on every render-type request.
        stack.m_85841_(0.15f, 0.15f, 0.15f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarTurtleEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    /**
     * Casts to FamiliarTurtleEntity; an entity of another class throws ClassCastException.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((FamiliarTurtleEntity) entity);
    }

    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource source, int packedLight) {
        render((FamiliarTurtleEntity) entity, entityYaw, partialTicks, stack, source, packedLight);
    }
}
