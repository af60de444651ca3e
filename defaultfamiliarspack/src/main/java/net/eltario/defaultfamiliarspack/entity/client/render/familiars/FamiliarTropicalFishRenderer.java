/*
 * Chooses and applies the texture for a tropical fish familiar drawn by GeckoLib's
 * GeoEntityRenderer with FamiliarTropicalFishModel. Each texture request reads the entity's owner
 * UUID and consults FamiliarAdminMode, FamiliarUnlockManager and FamiliarRegistryAPI to pick the
 * owner's skin, DEFAULT_TEXTURE or LOCKED_TEXTURE. The untyped Entity overloads at the end cast
 * and forward to the typed methods.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarTropicalFishModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarTropicalFishEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarTropicalFishRenderer extends GeoEntityRenderer<FamiliarTropicalFishEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_tropical_fish.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarTropicalFishRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarTropicalFishModel());
        // Assigned after super(...) so 0.01 replaces any value the parent constructor stored in
        // this inherited field.
        this.f_114477_ = 0.01f;
    }

    /**
     * The order of checks matters: no owner gives LOCKED_TEXTURE, admin mode skips the unlock
     * check, and otherwise the unlock state decides. Example: owner set, admin mode off, unlocked,
     * and getCurrentSkin returns null, so DEFAULT_TEXTURE is returned.
     */
    @Override
    public ResourceLocation getTextureLocation(FamiliarTropicalFishEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_tropical_fish");

        // Checked first so the registry and the unlock manager are never queried with a null
        // owner.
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

        // Reached only when an owner exists, admin mode is off and this familiar is not unlocked
        // for that owner.
        return LOCKED_TEXTURE;
    }

    /**
     * Calls m_85841_ on the given pose stack with 0.4 for all three arguments before delegating,
     * so the stack is altered each time the parent asks for a render type.
     */
    @Override
    public RenderType getRenderType(FamiliarTropicalFishEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        stack.m_85841_(0.4f, 0.4f, 0.4f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarTropicalFishEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    /**
     * Casts to FamiliarTropicalFishEntity, so any other Entity subclass throws ClassCastException
     * here.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((FamiliarTropicalFishEntity) entity);
    }

    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource source, int packedLight) {
        render((FamiliarTropicalFishEntity) entity, entityYaw, partialTicks, stack, source, packedLight);
    }
}
