/*
 * Renders the ghast turret with the vanilla ghast model at half size and picks its texture each
 * frame from the entity's m_32756_ flag. Scaling happens only in the pose hook, so the 1.5 shadow
 * radius passed to the superclass is not reduced with the model.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.ability;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.GhastModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.ability.GhastTurretEntity;

public class GhastTurretRenderer extends MobRenderer<GhastTurretEntity, GhastModel<GhastTurretEntity>> {
   /**
    * Both textures name the minecraft namespace explicitly, which resolves the same as leaving the
    * namespace off.
    */
   private static final ResourceLocation GHAST_LOCATION = new ResourceLocation("minecraft:textures/entity/ghast/ghast.png");
   private static final ResourceLocation GHAST_SHOOTING_LOCATION = new ResourceLocation("minecraft:textures/entity/ghast/ghast_shooting.png");

   public GhastTurretRenderer(EntityRendererProvider.Context context) {
      super(context, new GhastModel<>(context.m_174023_(ModelLayers.f_171150_)), 1.5F);  // shadow radius
   }

   @Override
   public ResourceLocation m_5478_(GhastTurretEntity entity) {
      // This is evaluated every frame, so the shooting texture appears and disappears as soon as
      // m_32756_ changes and needs no extra state in the renderer.
      return entity.m_32756_() ? GHAST_SHOOTING_LOCATION : GHAST_LOCATION;
   }

   @Override
   protected void m_7546_(GhastTurretEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
      // This scale is applied to the pose stack before the model is drawn and affects only the
      // model, not the shadow.
      pMatrixStack.m_85841_(0.5F, 0.5F, 0.5F);  // scale down by half
   }

   @Override
   public void m_7392_(GhastTurretEntity pEntity, float pEntityYaw, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
      // Passes every argument straight to the superclass and adds no drawing of its own.
      super.m_7392_(pEntity, pEntityYaw, pPartialTick, pPoseStack, pBuffer, pPackedLight);
   }
}
