/*
 * Supplies the zombie familiar's texture and render type to GeckoLib's entity renderer, with
 * FamiliarZombieModel as its geometry. Texture selection depends on the owner UUID read from the
 * entity, the global admin-mode flag, the unlock manager's answer for that owner, and the
 * registry's current skin. These are tested in that order, with this pack's default texture used
 * when no skin comes back. getRenderType calls m_85841_ on the pose stack and then uses the
 * superclass result.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarZombieModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarZombieEntity;
import net.eltario.familiarsreimaginedapi.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsreimaginedapi.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsreimaginedapi.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarZombieRenderer extends GeoEntityRenderer<FamiliarZombieEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_zombie.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsreimaginedapi", "textures/entity/familiars/familiar_locked.png");

    public FamiliarZombieRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarZombieModel());
        // f_114477_ is an inherited field. The zombie uses 0.01, like most renderers here; only
        // the wither uses 0.3.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarZombieEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_zombie");

        // For locked state (no owner), use locked texture
        if (ownerUUID == null) {
            // The null-owner check comes first, so the unlock manager and registry never see a
            // null UUID, and admin mode cannot show an ownerless zombie.
            return LOCKED_TEXTURE;
        }

        // Admin Mode check: bypass locked texture if admin mode is enabled
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // In admin mode the result is the skin or the default, even for a zombie its owner has
            // not unlocked.
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Usual check: if familiar is not unlocked, show locked texture
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            // With admin mode off, a zombie not unlocked for this owner shows the shared locked
            // texture.
            return LOCKED_TEXTURE;
        }

        // Unlocked state: show current skin or default
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        // When the registry returns null, DEFAULT_TEXTURE is used, so an unlocked zombie always
        // gets some texture.
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarZombieEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // m_85841_ gets 0.2 on all three axes each time this method runs, before the superclass
        // picks the type.
        stack.m_85841_(0.2f, 0.2f, 0.2f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarZombieEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
