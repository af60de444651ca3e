/*
 * Renders the slime minion with the vanilla slime model and the vanilla slime texture. An outer
 * slime layer is added on top, and the near-zero shadow radius makes the shadow barely visible.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.ability;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SlimeOuterLayer;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.ability.SlimeMinionEntity;

public class SlimeMinionEntityRenderer extends MobRenderer<SlimeMinionEntity, SlimeModel<SlimeMinionEntity>> {
   private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("textures/entity/slime/slime.png");

   public SlimeMinionEntityRenderer(EntityRendererProvider.Context context) {
      super(context, new SlimeModel<>(context.m_174023_(ModelLayers.f_171241_)), 0.01F);  // Adjust shadow radius here
      // The outer layer takes its geometry from the context's model set returned by m_174027_ and
      // is drawn after the body.
      this.m_115326_(new SlimeOuterLayer<>(this, context.m_174027_()));
   }

   @Override
   public ResourceLocation m_5478_(SlimeMinionEntity pEntity) {
      // The texture is fixed and does not change with any minion state.
      return SLIME_LOCATION;
   }
}
