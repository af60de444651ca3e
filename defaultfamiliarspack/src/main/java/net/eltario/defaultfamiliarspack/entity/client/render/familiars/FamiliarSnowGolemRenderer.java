/*
 * Draws the snow golem familiar with a GeckoLib model and places a pumpkin item on its head.
 * renderRecursively only receives a vertex consumer, so render stores the frame's buffer source in
 * a field; after the head bone is drawn, that stored source is passed to renderPumpkin. The arm2
 * bone is redrawn through its own consumer with a tiny offset. The pumpkin is left off whenever
 * the familiar counts as locked, using the same owner, admin-mode and unlock rules that
 * getTextureLocation applies to the texture.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarSnowGolemModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSnowGolemEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FamiliarSnowGolemRenderer extends GeoEntityRenderer<FamiliarSnowGolemEntity> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_snow_golem.png");
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    /**
     * Set at the start of each render call and read when the head bone is reached in
     * renderRecursively.
     */
    private MultiBufferSource currentBuffer;
    private int currentPackedLight;

    public FamiliarSnowGolemRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FamiliarSnowGolemModel());
        this.f_114477_ = 0.01f;
    }

    @Override
    public void render(FamiliarSnowGolemEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Has to be stored before super.render, because the bone walk that reads it happens inside
        // that call.
        this.currentBuffer = bufferSource;
        this.currentPackedLight = packedLight;
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Special handling for arm2 bone
        if (bone.getName().equals("arm2")) {
            poseStack.m_85836_();

            // Apply a slight offset to separate this layer from the main body
            poseStack.m_85837_(0.001, 0, 0.001);

            // Create a new consumer for the arm that ensures solid rendering
            VertexConsumer solidBuffer = rtb.m_6299_(
                    RenderType.m_110446_(getTextureLocation((FamiliarSnowGolemEntity) this.animatable))
            );

            // Call the super method with the new solid buffer
            super.renderRecursively(bone, poseStack, solidBuffer, packedLight, packedOverlay, red, green, blue, alpha);

            // Popping undoes the offset. The early return skips the head check below, so the arm2
            // branch never draws the pumpkin.
            poseStack.m_85849_();
            return;
        }

        // Normal rendering for other bones
        super.renderRecursively(bone, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        // Handle pumpkin rendering for head bone
        if (bone.getName().equals("head") && !this.animatable.m_20145_()) {
            renderPumpkin(bone, poseStack, this.currentBuffer, packedLight);
        }
    }

    /**
     * Applies the same lock rules as getTextureLocation: no owner means locked, admin mode skips
     * the unlock check entirely, and otherwise the unlock manager decides.
     */
    private void renderPumpkin(GeoBone bone, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Check if the familiar is locked to skip rendering the pumpkin
        UUID ownerUUID = this.animatable.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_snow_golem");

        boolean isLocked = false;
        if (ownerUUID == null) {
            isLocked = true;
        } else if (!FamiliarAdminMode.isAdminMode()) {
            if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
                isLocked = true;
            }
        }

        if (isLocked) {
            return; // Don't render the pumpkin if the entity is locked
        }

        poseStack.m_85836_();

        // Position the pumpkin on the head
        poseStack.m_85837_(0, 1.6, 0);
        poseStack.m_85841_(0.65f, 0.65f, 0.65f);

        Minecraft minecraft = Minecraft.m_91087_();
        ItemStack pumpkinStack = new ItemStack(Blocks.f_50143_);

        // Render the pumpkin
        minecraft.m_91291_().m_174242_(this.animatable, pumpkinStack,
                ItemTransforms.TransformType.HEAD,
                false, poseStack, bufferSource,
                this.animatable.f_19853_, packedLight,
                LivingEntityRenderer.m_115338_(this.animatable, 0.0F),
                this.animatable.m_142049_());

        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSnowGolemEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_snow_golem");
        if (ownerUUID == null) {
            return LOCKED_TEXTURE;
        }
        if (FamiliarAdminMode.isAdminMode()) {
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
        if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId)) {
            return LOCKED_TEXTURE;
        }
        ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
        return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
    }

    @Override
    public RenderType getRenderType(FamiliarSnowGolemEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Scales the live pose stack to 0.15, then returns a render type built from the texture
        // instead of the parent's choice.
        stack.m_85841_(0.15f, 0.15f, 0.15f);
        return RenderType.m_110458_(textureLocation);
    }

    @Override
    public void renderEarly(FamiliarSnowGolemEntity animatable, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float partialTicks) {
        if (Minecraft.m_91087_().m_91290_().m_114377_()) {
            poseStack.m_85836_();
            poseStack.m_85849_();
        }
        super.renderEarly(animatable, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, partialTicks);
    }
}
