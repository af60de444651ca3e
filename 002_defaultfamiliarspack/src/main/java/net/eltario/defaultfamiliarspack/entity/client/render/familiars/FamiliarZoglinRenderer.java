/*
 * Chooses what the zoglin familiar looks like when GeckoLib draws it with FamiliarZoglinModel. The
 * texture path runs through the entity's owner UUID: no owner yields the locked texture. Admin
 * mode jumps straight to the owner's skin. Otherwise the unlock manager decides between the locked
 * texture and the skin, with the default covering a missing skin. getRenderType calls m_85841_
 * with a smaller factor than the other renderers here before deferring to the superclass.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarZoglinModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarZoglinEntity;
import net.eltario.familiarsreimaginedapi.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsreimaginedapi.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsreimaginedapi.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarZoglinRenderer extends GeoEntityRenderer<FamiliarZoglinEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_zoglin.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsreimaginedapi", "textures/entity/familiars/familiar_locked.png");

    public FamiliarZoglinRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarZoglinModel());
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarZoglinEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // One id string is used for both the unlock and skin calls below, so they always refer to
        // the same familiar.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_zoglin");

        // For locked state (no owner), use locked texture
        if (ownerUUID == null) {
            // An ownerless zoglin is shown locked even in admin mode, since this return happens
            // first.
            return LOCKED_TEXTURE;
        }

        // Admin Mode check: bypass locked texture if admin mode is enabled
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // Admin mode skips the unlock manager entirely. For example, an owned zoglin that is
            // still locked shows its skin here, or the default when none is returned.
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Usual check: if familiar is not unlocked, show locked texture
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            // This is reached only with admin mode off. Returning here means the skin registry is
            // never consulted for a locked familiar.
            return LOCKED_TEXTURE;
        }

        // Unlocked state: show current skin or default
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarZoglinEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The zoglin passes 0.15 on each axis, where the other renderers in this package pass 0.2.
        // This runs on every render-type request, before super is called.
        stack.m_85841_(0.15f, 0.15f, 0.15f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarZoglinEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // This is only delegation; what differs for the zoglin is the texture choice and the
        // getRenderType call above.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
