/*
 * Selects the texture and render type for the cow familiar with GeckoLib's GeoEntityRenderer and a
 * FamiliarCowModel. The owner UUID drives texture choice: no owner means the shared locked
 * texture; admin mode shows the owner's skin or the cow's default without checking unlock status;
 * otherwise a locked cow shows the locked texture and an unlocked one shows skin or default.
 * getRenderType calls m_85841_ with 0.2 per axis on the pose stack and returns the parent's render
 * type.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarCowModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCowEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarCowRenderer extends GeoEntityRenderer<FamiliarCowEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_cow.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarCowRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarCowModel());
        // Written after super, so the inherited f_114477_ holds 0.01 once the renderer is built.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarCowEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_cow");

        // Every later branch needs the owner UUID as a lookup key, so a null owner leaves early
        // with the locked texture.
        if (ownerUUID == null) return LOCKED_TEXTURE;

        // Admin mode reaches the skin lookup without asking the unlock manager, so a locked cow
        // still shows its skin or default here.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Worked case: an owner who has not unlocked the cow gets LOCKED_TEXTURE. After unlocking,
        // a null skin from the registry still gives DEFAULT_TEXTURE.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }


    @Override
    public RenderType getRenderType(FamiliarCowEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Each request for a render type applies 0.2 on all three axes to the caller's stack
        // before super builds the type.
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarCowEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
