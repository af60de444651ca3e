/*
 * Draws the rotating glowstone entity as a block model rather than an entity model, asking the
 * entity for the block state to show each frame. The block is raised slightly, bobs up and down on
 * a sine wave driven by the entity's tick count, and spins about one axis at a speed the entity
 * supplies. The pose changes are wrapped in a push and pop so they do not leak into other
 * renderers.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.ability;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.eltario.defaultfamiliarspack.entity.custom.ability.RotatingGlowstoneEntity;

public class RotatingGlowstoneRenderer extends EntityRenderer<RotatingGlowstoneEntity> {
    /**
     * The block render dispatcher is looked up once in the constructor and reused every frame.
     */
    private final BlockRenderDispatcher blockRenderer;

    public RotatingGlowstoneRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The inherited field f_114477_ is set to zero on construction.
        this.f_114477_ = 0.0F;
        this.blockRenderer = Minecraft.m_91087_().m_91289_();
    }

    @Override
    public void m_7392_(RotatingGlowstoneEntity entity, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        BlockState blockState = entity.getBlockStateForRender();
        if (blockState == null) {
            System.out.println("[RotatingGlowstoneRenderer] WARNING: blockState is null");
            // With no block state there is nothing to draw, so the method returns before touching
            // the pose stack and the push and pop stay balanced.
            return;
        }
        System.out.println("[RotatingGlowstoneRenderer] Rendering entity at: " + entity.m_20182_());

        // Everything after this is undone by the matching pop at the end, so the translation,
        // rotation and scale affect only this block.
        poseStack.m_85836_();

        // Amplitude and frequency of the bobbing effect
        double bobbingAmplitude = 0.10;
        // With these values the offset stays between -0.10 and 0.10, and one full bob takes 2π /
        // 0.05, about 126 ticks.
        double bobbingFrequency = 0.05;

        // Calculate vertical offset based on time
        double bobbingOffset = Math.sin((entity.f_19797_ + partialTicks) * bobbingFrequency) * bobbingAmplitude;

        // Translate to center of entity with adjusted height
        poseStack.m_85837_(0.0D, 0.25D + bobbingOffset, 0.0D);

        // Rotation is interpolated the same way: a stored rotation of 90 with speed 4 at half a
        // tick gives 90 + 0.5 × 4 = 92.
        float rotation = entity.getRotation() + partialTicks * entity.getRotationSpeed();
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(rotation));

        // Scale the block down to half size
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);

        // Block models span 0 to 1 on each axis. After the half scale, shifting by -0.5 centers
        // the block on the pivot, so it spins around its middle instead of a corner.
        poseStack.m_85837_(-0.5D, -0.5D, -0.5D);

        blockRenderer.m_110912_(blockState, poseStack, bufferSource, packedLight, OverlayTexture.f_118083_);

        // Pops the pose pushed earlier, restoring the stack for whatever is rendered next.
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(RotatingGlowstoneEntity entity) {
        // This renderer draws a block model through the dispatcher, so it gives no texture
        // location of its own.
        return null;
    }
}
