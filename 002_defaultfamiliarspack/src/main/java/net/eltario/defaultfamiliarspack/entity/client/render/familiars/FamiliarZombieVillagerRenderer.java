/*
 * Controls the zombie villager familiar's appearance when GeckoLib renders it with
 * FamiliarZombieVillagerModel. getTextureLocation turns the entity's owner UUID into one of three
 * results: the API's shared locked texture, the owner's current skin, or this pack's zombie
 * villager default. The choice is made by ordered checks for a missing owner, admin mode and
 * unlock state. getRenderType calls m_85841_ on the pose stack before the superclass returns the
 * render type, and render only delegates.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarZombieVillagerModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarZombieVillagerEntity;
import net.eltario.familiarsreimaginedapi.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsreimaginedapi.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsreimaginedapi.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarZombieVillagerRenderer extends GeoEntityRenderer<FamiliarZombieVillagerEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_zombie_villager.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsreimaginedapi", "textures/entity/familiars/familiar_locked.png");

    public FamiliarZombieVillagerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarZombieVillagerModel());
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarZombieVillagerEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The id is created per call and reused for both the unlock query and the skin query,
        // keeping them on the same familiar key.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_zombie_villager");

        // For locked state (no owner), use locked texture
        if (ownerUUID == null) {
            // Ownerless familiars are always shown locked, because this return precedes the
            // admin-mode check.
            return LOCKED_TEXTURE;
        }

        // Admin Mode check: bypass locked texture if admin mode is enabled
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // Admin mode ignores unlock state. An owned zombie villager that is still locked
            // displays its skin here, or DEFAULT_TEXTURE when the registry returns null.
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Usual check: if familiar is not unlocked, show locked texture
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            // Outside admin mode, a familiar not unlocked for this owner stops here, and no skin
            // lookup is made.
            return LOCKED_TEXTURE;
        }

        // Unlocked state: show current skin or default
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        // A null skin from the registry falls back to the pack's default texture for an unlocked
        // familiar.
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarZombieVillagerEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // This call is made with 0.2 on each axis every time a render type is requested.
        stack.m_85841_(0.2f, 0.2f, 0.2f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarZombieVillagerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The superclass does all the drawing; the zombie villager differs only through the
        // texture and render-type overrides above.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
