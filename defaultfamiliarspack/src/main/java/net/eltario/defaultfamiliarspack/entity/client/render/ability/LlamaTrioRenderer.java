/*
 * Draws the llama trio entity with the vanilla llama model and one of four vanilla llama textures.
 * The texture is chosen by reducing the int returned by the entity's m_142049_ modulo the size of
 * the texture array.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.ability;

import net.minecraft.client.model.LlamaModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.ability.LlamaTrioEntity;

public class LlamaTrioRenderer extends MobRenderer<LlamaTrioEntity, LlamaModel<LlamaTrioEntity>> {
   private static final ResourceLocation CREAMY_LLAMA = new ResourceLocation("textures/entity/llama/creamy.png");
   private static final ResourceLocation WHITE_LLAMA = new ResourceLocation("textures/entity/llama/white.png");
   private static final ResourceLocation BROWN_LLAMA = new ResourceLocation("textures/entity/llama/brown.png");
   private static final ResourceLocation GRAY_LLAMA = new ResourceLocation("textures/entity/llama/gray.png");
   /**
    * The array order fixes the mapping: index 0 is creamy, 1 white, 2 brown and 3 gray, so
    * reordering it changes which texture each entity shows.
    */
   private static final ResourceLocation[] LLAMA_TEXTURES = new ResourceLocation[]{CREAMY_LLAMA, WHITE_LLAMA, BROWN_LLAMA, GRAY_LLAMA};

   public LlamaTrioRenderer(EntityRendererProvider.Context context) {
      super(context, new LlamaModel<>(context.m_174023_(ModelLayers.f_171194_)), 0.5F);
   }

   @Override
   public ResourceLocation m_5478_(LlamaTrioEntity pEntity) {
      int textureIndex = pEntity.m_142049_();
      // The modulo makes the int wrap around the four textures: 6 gives 6 % 4 = 2, which is brown,
      // and 4 gives 0, which is creamy.
      return LLAMA_TEXTURES[textureIndex % LLAMA_TEXTURES.length];
   }
}
