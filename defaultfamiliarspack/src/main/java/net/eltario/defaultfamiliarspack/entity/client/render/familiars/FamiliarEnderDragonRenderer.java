/*
 * Renders the ender dragon familiar with GeckoLib and picks its texture from the owner's unlock
 * state and selected skin. getTextureLocation falls back to the shared locked texture for a
 * missing owner or a familiar that is not unlocked, with admin mode counting as unlocked. An
 * unlocked familiar takes the registry's current skin, or this pack's default when that is null.
 * getRenderType calls m_85841_ with 0.03, the smallest factor in this package, then delegates to
 * the base class.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarEnderDragonModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEnderDragonEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarEnderDragonRenderer extends GeoEntityRenderer<FamiliarEnderDragonEntity> {

    /**
     * Default ender dragon texture, used when an unlocked familiar has no current skin.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_ender_dragon.png");
    /**
     * Shared locked texture from familiarsmod.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarEnderDragonRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarEnderDragonModel());
        // f_114477_ gets 0.3F, the same as the elder guardian renderer.
        this.f_114477_ = 0.3F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarEnderDragonEntity entity) {

        UUID ownerUUID = entity.getFamOwnerUUID();
        // Passed unchanged to both the unlock manager and the skin registry.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_ender_dragon");

        // An ownerless dragon always shows the locked texture.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        boolean isUnlocked;
        // Admin mode skips the unlock manager and treats the familiar as unlocked.
        if (FamiliarAdminMode.isAdminMode()) {
            isUnlocked = true;
        } else {
            isUnlocked = FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId);
        }

        if (!isUnlocked) {
            return LOCKED_TEXTURE;
        }

        // Reached only after the unlock check passes.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        // Example: getCurrentSkin returns null, so DEFAULT_TEXTURE is returned and the result is
        // never null.
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarEnderDragonEntity animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                    int packedLightIn, ResourceLocation textureLocation) {
        // 0.03 on all three axes is far below the 0.15 to 0.2 used by the other renderers here;
        // changing it changes only this familiar.
        stack.m_85841_(0.03F, 0.03F, 0.03F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer,
                vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarEnderDragonEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Delegates without change; the pose and texture choices come from the overrides above.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
