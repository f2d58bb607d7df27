/*
 * Spawns client-side splash, wake and drip particles around boats, once per level tick. tick walks
 * the level's rendered entities. For boats in water it rolls random splash and wake particles. For
 * boats out of water it counts down a drip timer kept per entity ID in RECENTLY_WET. VISIBLE_BOATS
 * collects the IDs seen in the current pass so that, after the loop, timers of boats no longer
 * listed are dropped. Both collections are static and keyed by entity ID only. They are cleared
 * whenever particles are switched off.
 */
package dev.carter.betterboats.particle;

import dev.carter.betterboats.BetterBoatsClient;
import dev.carter.betterboats.config.BetterBoatsConfig;

import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntIterator;
import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.phys.Vec3;

public final class BoatParticleController {
    /**
     * Each value is the number of drip ticks left. The default return of 0 means the boat is not
     * dripping.
     */
    private static final Int2IntOpenHashMap RECENTLY_WET = new Int2IntOpenHashMap();
    /**
     * Rebuilt on every tick and used only to prune RECENTLY_WET.
     */
    private static final IntOpenHashSet VISIBLE_BOATS = new IntOpenHashSet();

    static {
        RECENTLY_WET.defaultReturnValue(0);
    }

    private BoatParticleController() {
    }

    public static void tick(ClientLevel level) {
        BetterBoatsConfig config = BetterBoatsClient.config();
        // Clearing on disable stops stale timers from resuming when particles are turned back on.
        if (!config.enabled || config.particleDensity <= 0.0F) {
            RECENTLY_WET.clear();
            VISIBLE_BOATS.clear();
            return;
        }

        // Local wake particles are suppressed only when respectWakesMod is on and one of the
        // configured wake mod IDs was found at startup.
        boolean allowLocalWake = config.wakeParticles && (!config.respectWakesMod || !BetterBoatsClient.wakesModLoaded());
        boolean trackDrips = config.waterDrips && config.postWaterDripTicks > 0;
        boolean addSurfaceParticles = config.splashes || allowLocalWake;
        if (!trackDrips && !addSurfaceParticles) {
            RECENTLY_WET.clear();
            VISIBLE_BOATS.clear();
            return;
        }

        VISIBLE_BOATS.clear();
        // With drips off, all timers are cleared once here, and the in-water branch below removes
        // any that reappear.
        if (!trackDrips) {
            RECENTLY_WET.clear();
        }
        for (Entity entity : level.entitiesForRendering()) {
            if (!(entity instanceof AbstractBoat boat)) {
                continue;
            }
            int entityId = boat.getId();
            if (trackDrips) {
                VISIBLE_BOATS.add(entityId);
            }
            if (boat.isInWater()) {
                if (trackDrips) {
                    // The timer resets to the full length on every tick the boat is in water.
                    // Counting down therefore starts on the first tick after it leaves the water,
                    // giving up to 50 drip attempts with the default of 50.
                    RECENTLY_WET.put(entityId, config.postWaterDripTicks);
                } else {
                    RECENTLY_WET.remove(entityId);
                }
                if (addSurfaceParticles) {
                    addWaterParticles(level, boat, config, allowLocalWake);
                }
            } else {
                // Trace: a stored 3 gives a drip attempt and stores 2, then 1, then a final
                // attempt and removal. So wetTicks drip attempts happen, each one subject to a
                // random roll.
                int wetTicks = RECENTLY_WET.get(entityId);
                if (wetTicks > 0) {
                    addPostWaterDrip(level, boat, config, wetTicks);
                    if (wetTicks == 1) {
                        RECENTLY_WET.remove(entityId);
                    } else {
                        RECENTLY_WET.put(entityId, wetTicks - 1);
                    }
                }
            }
        }

        // Forget drip timers of boats that are no longer rendered.
        if (trackDrips) {
            // Pruning has to wait until the loop has filled VISIBLE_BOATS. Removing through the
            // iterator avoids changing the map while it is being iterated.
            IntIterator trackedIds = RECENTLY_WET.keySet().iterator();
            while (trackedIds.hasNext()) {
                if (!VISIBLE_BOATS.contains(trackedIds.nextInt())) {
                    trackedIds.remove();
                }
            }
        }
    }

    private static void addWaterParticles(ClientLevel level, AbstractBoat boat, BetterBoatsConfig config, boolean allowLocalWake) {
        // Surface particles are skipped while the boat is fully submerged.
        if (boat.isUnderWater()) {
            return;
        }
        RandomSource random = boat.getRandom();
        Vec3 velocity = boat.getDeltaMovement();
        double speed = velocity.horizontalDistance();
        // Splash chance is speed times density, capped at 0.35, and needs a speed above 0.025. At
        // speed 0.3 and density 0.65 the chance is 0.195.
        boolean addSplash = config.splashes && speed > 0.025
            && random.nextFloat() < Math.min(0.35F, (float) speed * config.particleDensity);
        // Wake chance scales by 1.7 and is capped at 0.45. At speed 0.3 and density 0.65 it is
        // 0.3315.
        boolean addWake = allowLocalWake && speed >= config.minimumWakeSpeed
            && random.nextFloat() < Math.min(0.45F, (float) speed * 1.7F * config.particleDensity);
        if (!addSplash && !addWake) {
            return;
        }

        // Both offsets are built from yaw. (sin, -cos) is the direction that particles are pushed
        // along, 1.0 or 1.15 blocks. (cos, sin) is perpendicular to it and spreads particles
        // sideways.
        double yaw = Math.toRadians(boat.getYRot());
        double backX = Math.sin(yaw);
        double backZ = -Math.cos(yaw);
        double sideX = Math.cos(yaw);
        double sideZ = Math.sin(yaw);
        if (addSplash) {
            // The side offset is uniform in [-0.625, 0.625). The splash velocity is 20% of the
            // boat's horizontal motion, reversed.
            double side = (random.nextDouble() - 0.5) * 1.25;
            level.addParticle(
                ParticleTypes.SPLASH,
                boat.getX() + backX * 1.0 + sideX * side,
                boat.getY() + 0.08,
                boat.getZ() + backZ * 1.0 + sideZ * side,
                -velocity.x * 0.2,
                0.04,
                -velocity.z * 0.2
            );
        }
        if (addWake) {
            // Wake particles sit on one of two fixed lines, 0.52 to either side.
            double side = random.nextBoolean() ? 0.52 : -0.52;
            level.addParticle(
                ParticleTypes.SPLASH,
                boat.getX() + backX * 1.15 + sideX * side,
                boat.getY() + 0.03,
                boat.getZ() + backZ * 1.15 + sideZ * side,
                backX * 0.025,
                0.015,
                backZ * 0.025
            );
        }
    }

    private static void addPostWaterDrip(ClientLevel level, AbstractBoat boat, BetterBoatsConfig config, int wetTicks) {
        // This guard also keeps the division below from dividing by zero.
        if (!config.waterDrips || config.postWaterDripTicks <= 0) {
            return;
        }
        RandomSource random = boat.getRandom();
        // The chance fades as the timer runs down. With 50 of 50 ticks left and density 0.65 it is
        // 0.12 × 1 × 0.65 = 0.078. At 25 ticks left it is 0.039.
        float remaining = (float) wetTicks / config.postWaterDripTicks;
        if (random.nextFloat() >= 0.12F * remaining * config.particleDensity) {
            return;
        }

        double yaw = Math.toRadians(boat.getYRot());
        double sideX = Math.cos(yaw);
        double sideZ = Math.sin(yaw);
        double side = random.nextBoolean() ? 0.72 : -0.72;
        // The offset along the boat is uniform in [-0.75, 0.75). The side offset of 0.72 places
        // drips outside the wake lines.
        double length = (random.nextDouble() - 0.5) * 1.5;
        double forwardX = -Math.sin(yaw) * length;
        double forwardZ = Math.cos(yaw) * length;
        level.addParticle(
            ParticleTypes.FALLING_WATER,
            boat.getX() + sideX * side + forwardX,
            boat.getY() + 0.18,
            boat.getZ() + sideZ * side + forwardZ,
            0.0,
            -0.035,
            0.0
        );
    }
}
