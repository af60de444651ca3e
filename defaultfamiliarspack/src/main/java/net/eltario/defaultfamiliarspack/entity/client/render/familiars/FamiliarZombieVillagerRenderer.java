/*
 * Chooses a texture for the zombie villager familiar and draws it through the GeckoLib base
 * renderer. getTextureLocation picks the locked texture, the owner's current skin or a bundled
 * default. The choice rests on the entity's owner UUID, the global admin-mode flag and the unlock
 * state. getRenderType makes a pose stack call on the passed stack before the base class picks the
 * render type. The two Entity-typed methods at the end cast and forward to the typed methods, so
 * callers holding a plain Entity reach the same logic.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarZombieVillagerModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarZombieVillagerEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarZombieVillagerRenderer extends GeoEntityRenderer<FamiliarZombieVillagerEntity> {
    /**
     * Returned when the owner may see the familiar but FamiliarRegistryAPI has no skin for it
     * (returns null).
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_zombie_villager.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarZombieVillagerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarZombieVillagerModel());
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarZombieVillagerEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Built on every call and passed to both the unlock check and the skin lookup, so both
        // branches query the same key.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_zombie_villager");

        // Branch order matters: a null owner gives the locked texture, admin mode skips the unlock
        // check, and only then is unlock state consulted. For example, an owned but not unlocked
        // familiar shows LOCKED_TEXTURE normally, but its skin or DEFAULT_TEXTURE while admin mode
        // is on.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        } else if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        } else if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        } else {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
    }

    @Override
    public RenderType getRenderType(FamiliarZombieVillagerEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Runs on every render-type lookup, with 0.2 on all three axes, before delegating to the
        // base implementation.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarZombieVillagerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    // Bridges for the obfuscated Entity-typed renderer methods
    public ResourceLocation m_5478_(Entity entity) {
        // The cast throws ClassCastException if any other entity type reaches this method.
        return getTextureLocation((FamiliarZombieVillagerEntity) entity);
    }

    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        render((FamiliarZombieVillagerEntity) entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
