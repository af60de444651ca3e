// Stand-in of GameRenderer (Minecraft 1.18.2): the client's shaders, null until loaded (the stand-in loads none).
package net.minecraft.client.renderer;

public class GameRenderer {
    private static ShaderInstance positionTexShader;

    public static ShaderInstance m_172817_() { // getPositionTexShader
        return positionTexShader;
    }
}
