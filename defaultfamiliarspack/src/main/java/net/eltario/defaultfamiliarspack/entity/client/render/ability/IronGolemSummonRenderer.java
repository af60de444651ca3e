/*
 * Draws the summoned golem with the iron golem model and skin, and adds a cracked overlay through
 * an anonymous render layer. The constructor builds the model from ModelLayers.f_171192_ and
 * registers that layer. The texture method supplies the base skin, and the layer decides each
 * frame whether to draw the cracks. m_7392_ prepares the entity with m_115338_ before handing
 * drawing to the parent.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.ability;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.ability.IronGolemSummonEntity;

public class IronGolemSummonRenderer extends MobRenderer<IronGolemSummonEntity, net.minecraft.client.model.IronGolemModel<IronGolemSummonEntity>> {
    private static final ResourceLocation IRON_GOLEM_LOCATION = new ResourceLocation("minecraft:textures/entity/iron_golem/iron_golem.png");
    /**
     * This is the only crack texture used. The golem goes straight from intact to heavily cracked
     * at the threshold, with no middle stage.
     */
    private static final ResourceLocation CRACKED_IRON_GOLEM_LOCATION = new ResourceLocation("minecraft:textures/entity/iron_golem/iron_golem_crackiness_high.png");



    public IronGolemSummonRenderer(EntityRendererProvider.Context context) {
        super(context, new IronGolemModel<>(context.m_174023_(ModelLayers.f_171192_)), 0.7F);
        // The layer is built with this renderer and draws the cracks on top of the base skin.
        this.m_115326_(new RenderLayer<IronGolemSummonEntity, IronGolemModel<IronGolemSummonEntity>>(this) {
            @Override
            public void m_6494_(@Nonnull PoseStack poseStack, @Nonnull MultiBufferSource buffer, int packedLight, @Nonnull IronGolemSummonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // The comparison is strict. With m_21233_ at 100, an m_21223_ of 49.9 draws the cracks
                // over the skin, while exactly 50 leaves it intact.
                if (!entity.m_20145_() && entity.m_21223_() < entity.m_21233_() * 0.5F) {
                    // The three trailing 1.0F arguments are passed unchanged. The layer draws
                    // nothing at all while m_20145_ is true.
                    m_117376_(this.m_117386_(), CRACKED_IRON_GOLEM_LOCATION, poseStack, buffer, packedLight, entity, 1.0F, 1.0F, 1.0F);
                }
            }
        });
    }

    @Nonnull
    @Override
    public ResourceLocation m_5478_(IronGolemSummonEntity entity) {
        // The skin is always the intact one; the layer added in the constructor draws the cracks over it.
        return IRON_GOLEM_LOCATION;
    }

    @Override
    protected void m_7546_(@Nonnull IronGolemSummonEntity entity, @Nonnull PoseStack matrixStack, float partialTickTime) {
        // Calls m_85841_ with 1.0F for each of its three arguments. Changing them would affect
        // every golem this renderer draws.
        matrixStack.m_85841_(1.0F, 1.0F, 1.0F);
    }

    @Override
    public void m_7392_(@Nonnull IronGolemSummonEntity entity, float entityYaw, float partialTicks, @Nonnull PoseStack matrixStack, @Nonnull MultiBufferSource buffer, int packedLight) {
        // This runs before the parent call, so whatever m_115338_ sets from m_6931_'s result is
        // already in place when the parent draws this frame.
        m_115338_(entity, m_6931_(entity, partialTicks));
        super.m_7392_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }
}
