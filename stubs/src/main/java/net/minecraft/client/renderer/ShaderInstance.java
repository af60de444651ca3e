// Stand-in of ShaderInstance (Minecraft 1.18.2): a loaded shader program (the stand-in loads none).
package net.minecraft.client.renderer;

public class ShaderInstance {
}
