/*
 * Resolves and draws the texture for a bee familiar through GeckoLib. An entity with no owner gets
 * the locked texture. With admin mode on, the owner's current skin is used without checking
 * unlocks. Otherwise an unlock for that owner is required before the skin shows. If the registry
 * has no skin, the default bee texture is used. getRenderType calls m_85841_ with 0.25F and
 * returns RenderType.m_110458_ directly.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarBeeModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarBeeEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarBeeRenderer extends GeoEntityRenderer<FamiliarBeeEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_bee.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarBeeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarBeeModel());
        // This runs after super(...), so it overrides the value the parent constructor set.
        this.f_114477_ = 0.01F;
    }

    @Override
    @Nonnull
    public ResourceLocation getTextureLocation(@Nonnull FamiliarBeeEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // The same id is passed to both the unlock manager and the skin registry, keeping the two
        // lookups on one familiar.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_bee");
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }
        // Admin mode ignores unlock state. For example, an owner who has not unlocked the bee
        // still shows their skin, or the default one.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        } else {
            // When the bee is locked for this owner, the method returns here before any skin
            // lookup.
            if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
                return LOCKED_TEXTURE;
            }
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
    }

    @Nonnull
    @Override
    public RenderType getRenderType(@Nonnull FamiliarBeeEntity animatable, float partialTicks, @Nonnull PoseStack stack,
                                    @Nonnull MultiBufferSource renderTypeBuffer, @Nonnull VertexConsumer vertexBuilder,
                                    int packedLightIn, @Nonnull ResourceLocation textureLocation) {
        // The bee uses 0.25F, which sits between the axolotl's 0.2F and the bat's 0.3F.
        stack.m_85841_(0.25F, 0.25F, 0.25F);
        // This builds the render type itself from the texture instead of using the parent's
        // choice.
        return RenderType.m_110458_(textureLocation);
    }

    @Override
    public void render(@Nonnull FamiliarBeeEntity entity, float entityYaw, float partialTicks, @Nonnull PoseStack poseStack,
                       @Nonnull MultiBufferSource bufferSource, int packedLight) {
        // This only forwards to the parent, which obtains the texture and render type from the
        // overrides in this class.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
