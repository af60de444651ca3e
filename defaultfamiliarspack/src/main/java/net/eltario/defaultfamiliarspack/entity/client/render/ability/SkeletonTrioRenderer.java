/*
 * Renders the skeleton trio with the vanilla skeleton model and the vanilla skeleton texture,
 * casting a shadow of radius 0.5. Two layers are added after construction, so armor and then held
 * items are drawn over the body model.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.ability;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.ability.SkeletonTrioEntity;

public class SkeletonTrioRenderer extends MobRenderer<SkeletonTrioEntity, SkeletonModel<SkeletonTrioEntity>> {
   private static final ResourceLocation SKELETON_LOCATION = new ResourceLocation("textures/entity/skeleton/skeleton.png");

   public SkeletonTrioRenderer(EntityRendererProvider.Context context) {
      // The model and the layers use raw types here, unlike the other renderers, so the compiler
      // does not check their generic entity type.
      super(context, new SkeletonModel(context.m_174023_(ModelLayers.f_171236_)), 0.5F);
      // The armor layer gets two humanoid models baked from two different layer constants, giving
      // the two armor sets their own geometry.
      this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171238_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171239_))));
      // Added after the armor, so held items are drawn last.
      this.m_115326_(new ItemInHandLayer(this));
   }

   @Override
   public ResourceLocation m_5478_(SkeletonTrioEntity pEntity) {
      // Every skeleton of the trio gets the same texture.
      return SKELETON_LOCATION;
   }
}
