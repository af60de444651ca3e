/*
 * Chooses and draws the texture for a bat familiar through GeckoLib. An entity without an owner
 * shows the locked texture. Admin mode goes straight to the owner's current skin. Outside admin
 * mode the unlock manager must report the familiar unlocked for that owner first. A null skin
 * falls back to the pack's default bat texture. getRenderType calls m_85841_ with 0.3F on the
 * stack and then keeps the parent's render type.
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
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarBatModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarBatEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarBatRenderer extends GeoEntityRenderer<FamiliarBatEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation(
            "defaultfamiliarspack",
            "textures/entity/familiars/familiar_bat.png"
    );
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation(
            "familiarsmod",
            "textures/entity/familiars/familiar_locked.png"
    );

    public static boolean ADMIN_MODE = false;

    public FamiliarBatRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarBatModel());
        // Assigned after the parent constructor runs, so this value is the one that stays in
        // effect.
        this.f_114477_ = 0.01F;
    }

    @Nonnull
    @Override
    public ResourceLocation getTextureLocation(@Nonnull FamiliarBatEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // This id is the shared key for the unlock check and the registry skin lookup. Both read
        // the same familiar's record.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_bat");

        // A missing owner has no unlocks or skins to look up, so the locked texture is returned
        // before either manager is touched.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        // Admin mode bypasses FamiliarUnlockManager completely. A familiar the owner has not
        // unlocked still shows its current skin, or the default texture.
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        } else {
            // For an owner who has not unlocked the bat, this returns the locked texture and skips
            // the skin lookup.
            if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
                return LOCKED_TEXTURE;
            }
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
    }

    @Nonnull
    @Override
    public RenderType getRenderType(@Nonnull FamiliarBatEntity animatable,
                                    float partialTicks,
                                    @Nonnull PoseStack stack,
                                    @Nonnull MultiBufferSource renderTypeBuffer,
                                    @Nonnull VertexConsumer vertexBuilder,
                                    int packedLightIn,
                                    @Nonnull ResourceLocation textureLocation) {
        // The three 0.3F arguments here are larger than the axolotl's 0.2F.
        stack.m_85841_(0.3F, 0.3F, 0.3F);
        // Unlike the axolotl and bee renderers, this keeps the parent's render type for the chosen
        // texture.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(@Nonnull FamiliarBatEntity entity,
                       float entityYaw,
                       float partialTicks,
                       @Nonnull PoseStack poseStack,
                       @Nonnull MultiBufferSource bufferSource,
                       int packedLight) {
        // Pure delegation to the parent. Texture and size come from the two overrides above, which
        // the parent calls while drawing.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
