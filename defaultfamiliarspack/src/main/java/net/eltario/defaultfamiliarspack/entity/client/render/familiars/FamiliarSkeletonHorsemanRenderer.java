/*
 * Draws the skeleton horseman familiar through GeckoLib with a FamiliarSkeletonHorsemanModel and a
 * texture chosen from the owner, the admin mode flag, the unlock state and the owner's skin.
 * getTextureLocation settles the texture from the core mod's FamiliarAdminMode,
 * FamiliarUnlockManager and FamiliarRegistryAPI. getRenderType applies a 0.15 factor before the
 * superclass picks the render type. A public static ADMIN_MODE flag sits on the class, but the
 * texture choice reads only FamiliarAdminMode.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.client.model.familiars.FamiliarSkeletonHorsemanModel;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSkeletonHorsemanEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Apart from the static textures, the only shared state is the public mutable ADMIN_MODE field,
 * which any code can change at any time.
 */
public class FamiliarSkeletonHorsemanRenderer extends GeoEntityRenderer<FamiliarSkeletonHorsemanEntity> {
    // Default texture for Familiar Skeleton Horseman
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_skeleton_horseman.png");
    // Locked texture from the core mod
    private static final ResourceLocation LOCKED_TEXTURE = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");

    // Debug flag for admin mode; not read here, FamiliarAdminMode is checked instead
    public static boolean ADMIN_MODE = false;

    public FamiliarSkeletonHorsemanRenderer(EntityRendererProvider.Context renderManager) {
        // A fresh FamiliarSkeletonHorsemanModel is built for each renderer and given to the
        // GeckoLib superclass.
        super(renderManager, new FamiliarSkeletonHorsemanModel());
        this.f_114477_ = 0.01f; // Shadow radius
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSkeletonHorsemanEntity entity) {
        UUID ownerUUID = entity.getFamOwnerUUID();
        // This id, with path "familiar_skeleton_horseman", keys both the unlock check and the skin
        // lookup.
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_skeleton_horseman");

        // Checked before either lookup, so the core mod's lookups only see non-null owners.
        if (ownerUUID == null) {
            return LOCKED_TEXTURE; // fallback for no owner
        }

        // Setting ADMIN_MODE on this class has no effect here; only
        // FamiliarAdminMode.isAdminMode() switches the branch.
        if (FamiliarAdminMode.isAdminMode()) {
            // In admin mode, always use the selected skin or default, never locked
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        } else {
            // In normal mode, check if the familiar is unlocked
            boolean unlocked = FamiliarUnlockManager.getInstance().isFamiliarUnlocked(ownerUUID, familiarId);
            // Example: owner set, FamiliarAdminMode off and the horseman locked, so the locked
            // texture is shown whatever skin the owner selected.
            if (!unlocked) {
                return LOCKED_TEXTURE;
            }
            ResourceLocation skinTexture = FamiliarRegistryAPI.getCurrentSkin(ownerUUID, familiarId);
            // A null result from getCurrentSkin falls back to the horseman default texture.
            return skinTexture != null ? skinTexture : DEFAULT_TEXTURE;
        }
    }

    @Override
    public RenderType getRenderType(FamiliarSkeletonHorsemanEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Changes the stack passed in with 0.15 on each axis, and the change remains on that stack
        // for the caller.
        stack.m_85841_(0.15f, 0.15f, 0.15f);
        // The superclass picks the render type from the texture resolved above.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    @Override
    public void render(FamiliarSkeletonHorsemanEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Delegates unchanged to the GeckoLib superclass render.
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
