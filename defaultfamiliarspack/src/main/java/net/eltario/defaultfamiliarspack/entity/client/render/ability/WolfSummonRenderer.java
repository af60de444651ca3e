/*
 * Renders the wolf summon with the vanilla wolf model at twice normal size. It picks one of three
 * vanilla wolf textures from two entity flags, and takes the tail-angle value straight from the
 * entity.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.ability;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.ability.WolfSummonEntity;

public class WolfSummonRenderer extends MobRenderer<WolfSummonEntity, WolfModel<WolfSummonEntity>> {
   private static final ResourceLocation WOLF_LOCATION = new ResourceLocation("textures/entity/wolf/wolf.png");
   private static final ResourceLocation WOLF_TAME_LOCATION = new ResourceLocation("textures/entity/wolf/wolf_tame.png");
   private static final ResourceLocation WOLF_ANGRY_LOCATION = new ResourceLocation("textures/entity/wolf/wolf_angry.png");

   public WolfSummonRenderer(EntityRendererProvider.Context context) {
      super(context, new WolfModel<>(context.m_174023_(ModelLayers.f_171221_)), 0.5F);
   }

   @Override
   public ResourceLocation m_5478_(WolfSummonEntity entity) {
      // This check runs first, so when m_21824_ is true the tame texture is shown even if m_21660_
      // is also true.
      if (entity.m_21824_()) {
         return WOLF_TAME_LOCATION;
      } else {
         // If m_21824_ is false, m_21660_ selects the angry texture; otherwise the plain wolf
         // texture is used.
         return entity.m_21660_() ? WOLF_ANGRY_LOCATION : WOLF_LOCATION;
      }
   }

   @Override
   protected float m_6930_(WolfSummonEntity pLivingEntity, float pPartialTicks) {
      // The value is read directly from the entity's m_30427_ and the partial tick argument is
      // ignored.
      return pLivingEntity.m_30427_();
   }

   @Override
   protected void m_7546_(WolfSummonEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
      // This doubles the model on every axis before it is drawn. The shadow radius of 0.5 set in
      // the constructor is not scaled with it.
      pMatrixStack.m_85841_(2.0F, 2.0F, 2.0F);
   }
}
