/*
 * Drives the mod's tick listener over stub levels to check which particles boats spawn. A boat
 * moving afloat gives splashes and a wake. After it leaves the water it drips falling water only
 * within the configured ticks. With a wakes mod loaded and splashes off it gives nothing. No
 * leftover drips remain once the mod is turned off or the boat drops out of the ticked level.
 */
package dev.carter.betterboats.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.carter.betterboats.TestHost;
import dev.carter.betterboats.config.BetterBoatsConfig;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BoatParticleControllerTest {
    @TempDir
    Path dir;
    private BetterBoatsConfig config;
    private ClientTickEvents.EndLevelTick tick;

    private void start(String... loadedMods) {
        config = TestHost.start(dir, loadedMods);
        // These are set after start, so they override the values start loaded; the drip test
        // checks against the 200.
        config.particleDensity = 2.0F;
        config.postWaterDripTicks = 200;
        tick = TestHost.tickListener();
    }

    private static AbstractBoat fastBoat(ClientLevel level) {
        AbstractBoat boat = TestHost.afloat(EntityType.OAK_BOAT);
        boat.deltaMovement = new Vec3(0.0, 0.0, 0.3);
        level.addEntity(boat);
        return boat;
    }

    private void ticks(ClientLevel level, int count) {
        for (int i = 0; i < count; i++) {
            tick.onEndTick(level);
        }
    }

    @Test
    void afloatSplashesAndWakeThenDripsForTheConfiguredTicks() {
        start();
        ClientLevel level = new ClientLevel();
        AbstractBoat boat = fastBoat(level);
        ticks(level, 40);
        // Both are SPLASH particles: a splash rises at 0.04, the wake at 0.015.
        assertTrue(level.particles.stream().anyMatch(p -> p.type() == ParticleTypes.SPLASH && p.yd() == 0.04));
        assertTrue(level.particles.stream().anyMatch(p -> p.type() == ParticleTypes.SPLASH && p.yd() == 0.015));

        level.particles.clear();
        boat.inWater = false;
        List<Integer> dripTicks = new ArrayList<>();
        // The loop runs 300 ticks, past the 200-tick window, so a late drip would be caught; only
        // ticks that added a particle are recorded.
        for (int t = 1; t <= 300; t++) {
            int before = level.particles.size();
            tick.onEndTick(level);
            if (level.particles.size() > before) {
                dripTicks.add(t);
            }
        }
        assertFalse(dripTicks.isEmpty());
        assertTrue(dripTicks.get(dripTicks.size() - 1) <= 200, dripTicks.toString());
        assertTrue(level.particles.stream().allMatch(p -> p.type() == ParticleTypes.FALLING_WATER));

        // The earlier listener stays registered but is never called, since ticks go straight to
        // the newest one; with splashes off, any particle would have to be a wake.
        start("wakes");
        config.splashes = false;
        ClientLevel wakeModLevel = new ClientLevel();
        fastBoat(wakeModLevel);
        ticks(wakeModLevel, 40);
        assertEquals(List.of(), wakeModLevel.particles);
    }

    @Test
    void dripTimersAreDroppedWhenTheModIsTurnedOffOrTheBoatIsNoLongerRendered() {
        start();
        for (boolean turnedOff : new boolean[] {true, false}) {
            ClientLevel level = new ClientLevel();
            AbstractBoat boat = TestHost.afloat(EntityType.OAK_BOAT);
            level.addEntity(boat);
            // One tick afloat and then out of the water, which would start a drip timer. The next
            // tick either runs with the mod off or goes to a different, empty level.
            tick.onEndTick(level);
            boat.inWater = false;
            if (turnedOff) {
                config.enabled = false;
                tick.onEndTick(level);
                config.enabled = true;
            } else {
                // This boat is absent from that tick's entities, which is enough for its timer to
                // be dropped.
                tick.onEndTick(new ClientLevel());
            }
            ticks(level, 200);
            assertEquals(List.of(), level.particles, "turned off: " + turnedOff);
        }
    }
}
