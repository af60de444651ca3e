/*
 * Renders the magma cube minion with the vanilla slime model and the vanilla magma cube texture.
 * An outer slime layer is added on top, and the shadow radius of 0.01 makes the shadow almost
 * invisible.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.ability;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SlimeOuterLayer;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.ability.MagmaCubeMinionEntity;

public class MagmaCubeMinionEntityRenderer extends MobRenderer<MagmaCubeMinionEntity, SlimeModel<MagmaCubeMinionEntity>> {
   private static final ResourceLocation MAGMA_CUBE_LOCATION = new ResourceLocation("textures/entity/magma_cube/magma_cube.png");

   public MagmaCubeMinionEntityRenderer(EntityRendererProvider.Context context) {
      // The 0.01 shadow radius keeps the shadow very small no matter how large the model appears.
      super(context, new SlimeModel<>(context.m_174023_(ModelLayers.f_171197_)), 0.01F);
      // The outer layer takes its geometry from the context's model set returned by m_174027_ and
      // is drawn after the body.
      this.m_115326_(new SlimeOuterLayer<>(this, context.m_174027_()));
   }

   @Override
   public ResourceLocation m_5478_(MagmaCubeMinionEntity pEntity) {
      // The same texture is returned for every minion, whatever its state.
      return MAGMA_CUBE_LOCATION;
   }
}
