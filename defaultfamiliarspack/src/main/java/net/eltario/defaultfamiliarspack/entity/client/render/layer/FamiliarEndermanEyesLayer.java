package net.eltario.defaultfamiliarspack.entity.client.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEndermanEntity;

import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * The enderman familiar's glowing eyes, like vanilla's EnderEyesLayer: the familiar's own geo model
 * drawn again with the eyes texture in the emissive eyes render type at full brightness. Like the
 * snow golem's pumpkin and Navi's glow, it is left out while the familiar shows the locked texture.
 */
public class FamiliarEndermanEyesLayer extends GeoLayerRenderer<FamiliarEndermanEntity> {
    private static final ResourceLocation EYES_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_enderman_eyes.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");
    /**
     * The packed light vanilla's eyes layers draw with.
     */
    private static final int FULL_BRIGHT = 15728640;

    public FamiliarEndermanEyesLayer(IGeoRenderer<FamiliarEndermanEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, FamiliarEndermanEntity entity,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        if (LOCKED_TEXTURE.equals(this.getEntityTexture(entity))) {
            return;
        }
        GeoModel model = this.getEntityModel().getModel(this.getEntityModel().getModelLocation(entity));
        RenderType renderType = RenderType.m_110488_(EYES_TEXTURE);
        this.getRenderer().render(model, entity, partialTicks, renderType, poseStack, bufferSource,
                bufferSource.m_6299_(renderType), FULL_BRIGHT, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
