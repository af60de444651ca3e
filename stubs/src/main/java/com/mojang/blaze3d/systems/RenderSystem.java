// Stand-in of RenderSystem (Minecraft 1.18.2): the render state drawing uses; it keeps only the texture set for each shader texture unit, and draws nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    public static void setShader(Supplier<ShaderInstance> shader) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        shaderTextures[unit] = texture;
    }

    /** The texture set for the unit (the game keeps the bound texture's id instead; read by tests). */
    public static ResourceLocation shaderTexture(int unit) {
        return shaderTextures[unit];
    }
}
