package net.eltario.defaultfamiliarspack.entity.client.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarDrownedEntity;

import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * The drowned familiar's outer clothing, like vanilla's DrownedOuterLayer: the familiar's own geo
 * model drawn a second time with the outer-layer texture. Like the snow golem's pumpkin and Navi's
 * glow, it is left out while the familiar shows the locked texture.
 */
public class FamiliarDrownedOuterLayer extends GeoLayerRenderer<FamiliarDrownedEntity> {
    private static final ResourceLocation OUTER_LAYER_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_drowned_outer_layer.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    public FamiliarDrownedOuterLayer(IGeoRenderer<FamiliarDrownedEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, FamiliarDrownedEntity entity,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        if (LOCKED_TEXTURE.equals(this.getEntityTexture(entity))) {
            return;
        }
        GeoModel model = this.getEntityModel().getModel(this.getEntityModel().getModelLocation(entity));
        RenderType renderType = RenderType.m_110458_(OUTER_LAYER_TEXTURE);
        this.getRenderer().render(model, entity, partialTicks, renderType, poseStack, bufferSource,
                bufferSource.m_6299_(renderType), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
