/*
 * Provides the GeckoLib renderer for FamiliarGuardianEntity, built on FamiliarGuardianModel. The
 * texture depends on the entity's owner. A missing owner or a locked familiar shows the shared
 * locked image. An unlocked familiar, or any familiar while admin mode is on, shows the owner's
 * current skin or the guardian default. Before delegating to the base class, getRenderType calls
 * m_85841_ with 0.15 on the pose stack.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarGuardianModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGuardianEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarGuardianRenderer extends GeoEntityRenderer<FamiliarGuardianEntity> {
    /**
     * Returned whenever the guardian may be displayed but the owner has no skin selected, that is,
     * when getCurrentSkin gives null.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_guardian.png");
    /**
     * Shared locked image under the familiarsmod namespace; it does not depend on which familiar
     * is being drawn.
     */
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarGuardianRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarGuardianModel());
        // The inherited f_114477_ is fixed at 0.01 for this renderer from construction onward.
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarGuardianEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Identifies the guardian to both FamiliarUnlockManager and FamiliarRegistryAPI below;
        // changing it changes both lookups together.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_guardian");

        // An ownerless guardian cannot be checked against anyone's unlocks, so it is always drawn
        // locked, even in admin mode.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // In admin mode the unlock state is ignored, and the result depends only on whether a skin
        // is selected for this owner.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Outside admin mode a locked guardian returns LOCKED_TEXTURE here. Example: owner
        // present, not unlocked, so the locked image is returned.
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Unlocked path: the owner's selected skin if there is one, else DEFAULT_TEXTURE.
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarGuardianEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Uses 0.15 on each axis, where the goat and husk renderers use 0.2. The call runs on the
        // stack before super.getRenderType, so the base class sees it applied.
        stack.m_85841_(0.15F, 0.15F, 0.15F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarGuardianEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Plain pass-through to GeoEntityRenderer.render with the same arguments.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
