/*
 * Renders the Navi familiar using the same owner, admin-mode and unlock texture rules as the other
 * familiar renderers. It then draws an extra flat quad, textured from a fixed corner of the
 * default texture, after the model. getRenderType skips the base class and builds the render type
 * directly from the chosen texture location. render lets the base class draw the model first, then
 * recomputes the texture and leaves out the quad when it resolves to the locked texture. The
 * quad's vertices are emitted between a pose stack call at its start and a matching one at its
 * end.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars.classic;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.classic.NaviModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.classic.NaviEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class NaviRenderer extends GeoEntityRenderer<NaviEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/classic/navi.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");
    /**
     * Static and not final, so a change alters the quad for every Navi renderer at once; with 2.0,
     * halfWidth and halfHeight are each 0.5 * 2.0 = 1.0, giving a quad 2.0 units across before the
     * pose stack calls.
     */
    private static float GLOW_SIZE_MULTIPLIER = 2.0F;

    public NaviRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new NaviModel());
        this.f_114477_ = 0.01F;
    }

    @Override
    public ResourceLocation getTextureLocation(NaviEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "navi");

        // Same branch order as the other familiar renderers: no owner, then admin mode, then
        // unlock state.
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
    public RenderType getRenderType(NaviEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        stack.m_85841_(0.2F, 0.2F, 0.2F);
        // No super call: the render type comes straight from RenderType.m_110458_ with
        // textureLocation, so the buffer, vertex builder and light arguments go unused; the glow
        // quad below uses the same factory.
        return RenderType.m_110458_(textureLocation);
    }

    @Override
    public void render(NaviEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);

        // Recomputed through the same branch logic as the model's texture. The equals test means
        // any skin whose location matches LOCKED_TEXTURE also suppresses the quad.
        ResourceLocation textureLocation = getTextureLocation(entity);

        // Skip rendering glow if entity is locked
        if (textureLocation.equals(LOCKED_TEXTURE)) {
            return;
        }

        // Paired with the call after the last vertex; the early return sits above this line so the
        // pair is never split.
        poseStack.m_85836_();
        poseStack.m_85837_(0.0D, 0.05000000074505806D, 0.004999999888241291D);
        poseStack.m_85841_(0.1F, 0.1F, 0.1F);
        poseStack.m_85845_(this.f_114476_.m_114470_());
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
        // The U range 0 to 0.125 and V range 0 to 0.25 are fixed, so the quad always samples the
        // same corner region regardless of skin.
        float minU = 0.0F;
        float maxU = 0.125F;
        float minV = 0.0F;
        float maxV = 0.25F;
        float halfWidth = 0.5F * GLOW_SIZE_MULTIPLIER;
        float halfHeight = 0.5F * GLOW_SIZE_MULTIPLIER;
        // Always DEFAULT_TEXTURE, so a custom skin changes the model but never this quad.
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(DEFAULT_TEXTURE));
        Matrix4f matrix4f = poseStack.m_85850_().m_85861_();
        // With halfWidth and halfHeight at 1.0, corners are emitted in the order (-1,-1), (1,-1),
        // (1,1), (-1,1) at z 0. The lower corners take maxV and the upper ones minV, and the left
        // corners take minU. Each corner gets the same 255 values, OverlayTexture.f_118083_,
        // packedLight and (0, 0, 1).
        vertexConsumer.m_85982_(matrix4f, -halfWidth, -halfHeight, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(minU, maxV).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_5601_(0.0F, 0.0F, 1.0F).m_5752_();
        vertexConsumer.m_85982_(matrix4f, halfWidth, -halfHeight, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(maxU, maxV).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_5601_(0.0F, 0.0F, 1.0F).m_5752_();
        vertexConsumer.m_85982_(matrix4f, halfWidth, halfHeight, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(maxU, minV).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_5601_(0.0F, 0.0F, 1.0F).m_5752_();
        vertexConsumer.m_85982_(matrix4f, -halfWidth, halfHeight, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(minU, minV).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_5601_(0.0F, 0.0F, 1.0F).m_5752_();

        poseStack.m_85849_();
    }

    // Bridges for the obfuscated Entity-typed renderer methods
    public ResourceLocation m_5478_(Entity entity) {
        // The cast throws ClassCastException for any entity that is not a NaviEntity.
        return getTextureLocation((NaviEntity) entity);
    }

    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        render((NaviEntity) entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
