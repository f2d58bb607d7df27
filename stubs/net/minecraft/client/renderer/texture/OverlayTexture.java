// Stand-in for Minecraft: the packed overlay coordinates.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    /** No hurt tint: u 0, v 10. */
    public static final int NO_OVERLAY = 10 << 16;

    private OverlayTexture() {}
}
