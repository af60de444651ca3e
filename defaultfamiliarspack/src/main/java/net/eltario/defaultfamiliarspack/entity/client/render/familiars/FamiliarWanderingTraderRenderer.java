/*
 * Selects the texture and render type for a wandering trader familiar drawn through GeckoLib with
 * FamiliarWanderingTraderModel. Each texture request reads the owner UUID and checks
 * FamiliarAdminMode and FamiliarUnlockManager before asking FamiliarRegistryAPI for a skin,
 * falling back to DEFAULT_TEXTURE or LOCKED_TEXTURE. getRenderType builds its render type itself
 * rather than through the parent. The plain Entity overloads cast and reuse the typed methods.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarWanderingTraderModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWanderingTraderEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarWanderingTraderRenderer extends GeoEntityRenderer<FamiliarWanderingTraderEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_wandering_trader.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarWanderingTraderRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarWanderingTraderModel());
        // Set after super(...) so this 0.01 is the value that remains.
        this.f_114477_ = 0.01f;
    }

    /**
     * Three outcomes in order: no owner gives LOCKED_TEXTURE; admin mode or an unlock gives the
     * skin, or DEFAULT_TEXTURE when getCurrentSkin returns null; anything else gives
     * LOCKED_TEXTURE. Example: owner set, admin off, locked, so LOCKED_TEXTURE.
     */
    @Override
    public ResourceLocation getTextureLocation(FamiliarWanderingTraderEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // Both the unlock query and the skin query are keyed by this id together with the owner
        // UUID.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_wandering_trader");

        // Returning early keeps a null owner out of both lookups.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }

        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        if (FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }

        return LOCKED_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarWanderingTraderEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Passes 0.2 for all three arguments to m_85841_, then creates the render type from
        // textureLocation with RenderType.m_110458_, skipping GeoEntityRenderer's own choice.
        stack.m_85841_(0.2f, 0.2f, 0.2f);
        return RenderType.m_110458_(textureLocation);
    }

    @Override
    public void render(FamiliarWanderingTraderEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    /**
     * Casts to FamiliarWanderingTraderEntity; another entity class throws ClassCastException.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((FamiliarWanderingTraderEntity) entity);
    }

    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource source, int packedLight) {
        render((FamiliarWanderingTraderEntity) entity, entityYaw, partialTicks, stack, source, packedLight);
    }
}
