/*
 * Draws the slime familiar in two passes of the same GeckoLib model: a smaller, opaque inner body,
 * then a larger outer shell at alpha 0.6. Both layers breathe, and the shell also wobbles over
 * time. Before each pass, render sets renderingOuterLayer. renderRecursively reads that flag to
 * skip the bone belonging to the other layer and to choose the alpha. Texture choice follows the
 * owner, admin mode, unlock state and selected skin, with a locked texture and a default fallback.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarSlimeModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSlimeEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarSlimeRenderer extends GeoEntityRenderer<FamiliarSlimeEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_slime.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");
    /**
     * Shared between render and renderRecursively. It holds meaning only during a render call,
     * which sets it for each pass and resets it to false on exit.
     */
    private boolean renderingOuterLayer = false;

    public FamiliarSlimeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarSlimeModel());
        // Shadow radius of 0.3, much larger than the 0.01 used by the skeleton, snow golem and
        // spider jockey renderers.
        this.f_114477_ = 0.3f;
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSlimeEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_slime");
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Check admin mode FIRST
        if (FamiliarAdminMode.isAdminMode()) {
            // Admin mode: return current skin without locked check
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        // Normal mode: check unlock status
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }

        // Get the selected skin from the API
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarSlimeEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Ignores the parent's choice and builds the render type from the texture alone; both
        // passes go through it.
        return RenderType.m_110473_(textureLocation);
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Outer pass: the bone named inner is dropped and everything else is drawn at alpha 0.6.
        // Names are compared case-insensitively, so "Inner" matches too.
        if (renderingOuterLayer) {
            if (bone.getName().equalsIgnoreCase("inner")) {
                return;
            }
            super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, 0.6F);
        } else {
            // Inner pass: the outer bone is dropped so the shell is not drawn twice, and the body
            // is drawn at full alpha.
            if (bone.getName().equalsIgnoreCase("outer")) {
                return;
            }
            super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, 1.0F);
        }
    }

    @Override
    public void render(FamiliarSlimeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        final float outerScale = 0.4f;
        final float innerScale = outerScale * 0.75f;

        final float breathingSpeed = 0.3f;
        final float breathingIntensity = 0.05f;
        // Ticks plus the frame fraction keep the cycle smooth between ticks. For example, tick 20
        // with partialTicks 0.5 gives 20.5 * 0.3 = 6.15 radians.
        float breathCycle = (entity.f_19797_ + partialTicks) * breathingSpeed;
        // The sine of the cycle swings the factor between 0.95 and 1.05.
        float breathFactor = 1.0f + (Mth.m_14031_(breathCycle) * breathingIntensity);

        renderingOuterLayer = false;
        poseStack.m_85836_();
        // The inner body breathes 10% harder. Its scale runs from 0.3 * 1.045 to 0.3 * 1.155,
        // about 0.31 to 0.35, which stays under the shell's 0.4 * 0.95 to 0.4 * 1.05, or 0.38 to
        // 0.42.
        float innerBreathFactor = breathFactor * 1.1f;
        poseStack.m_85841_(innerScale * innerBreathFactor, innerScale * innerBreathFactor, innerScale * innerBreathFactor);
        // Lifts the inner body by 0.05 units after scaling, so the lift is measured in the scaled
        // units.
        poseStack.m_85837_(0, 0.05D, 0);

        // The low 16 bits of packed light hold block light. 50 / 2 is integer 25, so block light
        // 200 becomes 225, while 230 is capped at 240.
        int boostedBlockLight = Math.min((packedLight & 0xFFFF) + 50 / 2, 240);
        // Sky light in the high half is kept as it was. Only the inner body gets the boost; the
        // shell uses the original packedLight.
        int boostedLight = (packedLight & 0xFFFF0000) | boostedBlockLight;
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, boostedLight);
        // Popping keeps the inner pass's scale and lift out of the outer pass.
        poseStack.m_85849_();

        renderingOuterLayer = true;
        poseStack.m_85836_();
        poseStack.m_85841_(outerScale * breathFactor, outerScale * breathFactor, outerScale * breathFactor);

        float wobbleAmount = 0.015f;
        float wobbleCycle = breathCycle * 1.5f;
        // Cosine on x and sine on z move the shell around a circle of radius 0.015, at 1.5 times
        // the breathing rate.
        poseStack.m_85837_(
                Mth.m_14089_(wobbleCycle) * wobbleAmount,
                0,
                Mth.m_14031_(wobbleCycle) * wobbleAmount
        );

        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();

        // Reset so any renderRecursively call outside render takes the inner-layer branch.
        renderingOuterLayer = false;
    }
}
