/*
 * Ignores every argument and takes no buffer, where vanilla renders the item stack into one.
 */
package net.minecraft.client.renderer.entity;

// Stand-in of ItemRenderer (Minecraft 1.18.2): the stand-ins draw nothing.

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public void m_174242_(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType transform, boolean leftHand,
                          PoseStack poseStack, MultiBufferSource buffers, Level level, int packedLight, int packedOverlay, int seed) { // renderStatic
    }
}
