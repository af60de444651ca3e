/*
 * Draws the drowned summon with the vanilla drowned model and the vanilla drowned texture, casting
 * a shadow of radius 0.5. The constructor adds three render layers on top of the body model, and
 * they are drawn after it in the order they were added.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.ability;

import net.minecraft.client.model.DrownedModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.DrownedOuterLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.ability.DrownedSummonEntity;

public class DrownedSummonRenderer extends MobRenderer<DrownedSummonEntity, DrownedModel<DrownedSummonEntity>> {
   private static final ResourceLocation DROWNED_LOCATION = new ResourceLocation("textures/entity/zombie/drowned.png");

   public DrownedSummonRenderer(EntityRendererProvider.Context context) {
      super(context, new DrownedModel<>(context.m_174023_(ModelLayers.f_171136_)), 0.5F);
      // The armor layer gets two separate humanoid models, each baked from a different layer
      // constant, so the two armor sets it draws use their own geometry rather than the body
      // model.
      this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171137_)), new HumanoidModel<>(context.m_174023_(ModelLayers.f_171138_))));
      // The outer layer is built from the context's model set returned by m_174027_ and is drawn
      // over the body.
      this.m_115326_(new DrownedOuterLayer<>(this, context.m_174027_()));
      // Added last, so held items are drawn after the armor and the outer layer.
      this.m_115326_(new ItemInHandLayer<>(this));
   }

   @Override
   public ResourceLocation m_5478_(DrownedSummonEntity pEntity) {
      // The texture does not depend on any entity state, so every drowned summon looks the same.
      return DROWNED_LOCATION;
   }
}
