/*
 * Boat render state with four extra public fields; both enhanced renderers create it.
 */
package dev.carter.betterboats.render;

import net.minecraft.client.renderer.entity.state.BoatRenderState;

final class EnhancedBoatRenderState extends BoatRenderState {
    public float horizontalSpeed;
    public float turnAmount;
    public float cosmeticPhase;
    public boolean inWater;
}
