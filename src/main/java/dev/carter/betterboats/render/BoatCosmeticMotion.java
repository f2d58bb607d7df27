/*
 * Turns a boat's live motion into cosmetic rocking and turn-lean values on the render state, then
 * applies them inside the boat's pose transforms. extract runs with the entity and fills
 * horizontalSpeed, cosmeticPhase, inWater and turnAmount, zeroing them when the config turns a
 * feature off. applyModelTransforms later reads those fields along with the state's yaw, hurt and
 * bubble values, and it checks the config again before adding any rotation.
 */
package dev.carter.betterboats.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import dev.carter.betterboats.BetterBoatsClient;
import dev.carter.betterboats.config.BetterBoatsConfig;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

import org.joml.Quaternionf;

/** Cosmetic rocking and turn lean applied on top of the vanilla boat transforms. */
final class BoatCosmeticMotion {
    private BoatCosmeticMotion() {}

    static void extract(AbstractBoat boat, EnhancedBoatRenderState state, float partialTick) {
        BetterBoatsConfig config = BetterBoatsClient.config();
        boolean rocking = config.enabled && config.rocking;
        boolean lean = config.enabled && config.turnLean;

        if (rocking) {
            state.horizontalSpeed = (float) boat.getDeltaMovement().horizontalDistance();
            // The phase advances 0.08 radians per tick, interpolated by partialTick, and the
            // 0.37-per-id offset keeps neighbouring boats out of step; tickCount 100, partialTick
            // 0.5 and id 10 give 8.04 + 3.7 = 11.74.
            state.cosmeticPhase = (boat.tickCount + partialTick) * 0.08F + boat.getId() * 0.37F;
            state.inWater = boat.isInWater();
        } else {
            state.horizontalSpeed = 0.0F;
            state.cosmeticPhase = 0.0F;
            state.inWater = false;
        }

        if (lean) {
            // Smoothstep the per-tick yaw change into a signed lean amount in [-1, 1].
            float rawTurn = Mth.clamp(Mth.wrapDegrees(boat.getYRot() - boat.yRotO) / 12.0F, -1.0F, 1.0F);
            float magnitude = Math.abs(rawTurn);
            // wrapDegrees keeps a yaw crossing the ±180 seam from reading as a near-full turn, and
            // 12 degrees per tick saturates the lean; a 3-degree change gives rawTurn 0.25 and
            // 0.0625 * 2.5 = 0.15625, and copySign restores the turn direction.
            state.turnAmount = Math.copySign(magnitude * magnitude * (3.0F - 2.0F * magnitude), rawTurn);
        } else {
            state.turnAmount = 0.0F;
        }
    }

    static void applyModelTransforms(EnhancedBoatRenderState state, PoseStack poseStack) {
        poseStack.translate(0.0F, 0.375F, 0.0F);
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - state.yRot));
        // The wobble oscillates with sin(hurtTime), is scaled by hurtTime and damageTime / 10, and
        // hurtDir sets its sign.
        if (state.hurtTime > 0.0F) {
            poseStack.mulPose(Axis.XP.rotationDegrees(
                    Mth.sin(state.hurtTime) * state.hurtTime * state.damageTime / 10.0F * state.hurtDir));
        }
        if (!state.isUnderWater && !Mth.equal(state.bubbleAngle, 0.0F)) {
            // 0.017453292 converts the bubble angle from degrees to radians for setAngleAxis.
            poseStack.mulPose(new Quaternionf().setAngleAxis(state.bubbleAngle * 0.017453292F, 1.0F, 0.0F, 1.0F));
        }

        // Cosmetic rotation goes after the yaw, hurt wobble and bubble tilt but before the axis
        // flip and the final 90-degree turn, so rock and lean act in the boat's already yawed
        // frame.
        applyCosmeticMotion(state, poseStack);
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.mulPose(Axis.YP.rotationDegrees(90.0F));
    }

    private static void applyCosmeticMotion(EnhancedBoatRenderState state, PoseStack poseStack) {
        BetterBoatsConfig config = BetterBoatsClient.config();
        // Returns with the pose untouched when the mod is off or neither feature is on.
        if (!config.enabled || (!config.rocking && !config.turnLean)) return;

        // Rocking also needs the boat in water and, when the config asks, no physics mod loaded;
        // lean has no such checks.
        boolean allowRocking = config.rocking && state.inWater
                && (!config.disableRockingWhenPhysicsModLoaded || !BetterBoatsClient.physicsModLoaded());
        // speedFactor runs from 0.35 at rest to 1.0 at a horizontal speed of 0.25 per tick or
        // more; a speed of 0.125 gives 0.35 + 0.65 * 0.5 = 0.675.
        float speedFactor = 0.35F + 0.65F * Mth.clamp(state.horizontalSpeed / 0.25F, 0.0F, 1.0F);
        float rock = allowRocking
                ? Mth.sin(state.cosmeticPhase) * config.rockingStrengthDegrees * speedFactor
                : 0.0F;
        float lean = config.turnLean ? state.turnAmount * config.turnLeanStrengthDegrees : 0.0F;

        // Pitch gets 45% of the rock while roll gets the full rock plus lean, so a 4-degree rock
        // with 2 degrees of lean yields 1.8 degrees of pitch and 6 degrees of roll.
        if (rock != 0.0F) poseStack.mulPose(Axis.XP.rotationDegrees(rock * 0.45F));
        if (rock != 0.0F || lean != 0.0F) poseStack.mulPose(Axis.ZP.rotationDegrees(rock + lean));
    }
}
