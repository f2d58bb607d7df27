// Stand-in for Minecraft: the render state of a boat or raft.
package net.minecraft.client.renderer.entity.state;

public class BoatRenderState extends EntityRenderState {
    public float yRot;
    public float hurtTime;
    public float damageTime;
    public int hurtDir;
    public boolean isUnderWater;
    public float bubbleAngle;
    public float rowingTimeLeft;
    public float rowingTimeRight;
}
