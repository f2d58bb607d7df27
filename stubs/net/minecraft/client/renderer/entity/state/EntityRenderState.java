// Stand-in for Minecraft: what an entity renderer extracts from an entity.
package net.minecraft.client.renderer.entity.state;

import java.util.List;

public class EntityRenderState {
    /** Full block and sky light. */
    public int lightCoords = 0xF000F0;
    public int outlineColor;
    public List<LeashState> leashStates;
    public String nameTag;

    public static class LeashState {
    }
}
