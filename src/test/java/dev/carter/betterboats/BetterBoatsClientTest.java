/*
 * Checks one client start-up with physicsmod reported as loaded: every boat entity type gets the
 * right renderer, exactly one end-of-level-tick listener is added, a default config file is
 * written to the temp dir, and only the physics mod is detected.
 */
package dev.carter.betterboats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.carter.betterboats.render.EnhancedBoatRenderer;
import dev.carter.betterboats.render.EnhancedRaftRenderer;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BetterBoatsClientTest {
    @Test
    void startRegistersEveryRendererAndTheTickHookWritesTheConfigAndDetectsMods(@TempDir Path dir) throws Exception {
        // The tick event holds a static list that every test shares, so the count is taken before
        // start and only a growth of one is checked.
        int listeners = ClientTickEvents.END_LEVEL_TICK.listeners().size();
        TestHost.start(dir, "physicsmod");

        // Building each renderer bakes its detail layer, so all four layers must be registered.
        Field[] types = EntityType.class.getFields();
        assertEquals(20, types.length);
        // Fields are read reflectively so that every boat type is covered; names starting with
        // BAMBOO are the raft kinds, which take the raft renderer.
        for (Field type : types) {
            Class<?> expected = type.getName().startsWith("BAMBOO") ? EnhancedRaftRenderer.class : EnhancedBoatRenderer.class;
            assertEquals(expected, TestHost.renderer((EntityType<?>) type.get(null)).getClass(), type.getName());
        }
        assertEquals(listeners + 1, ClientTickEvents.END_LEVEL_TICK.listeners().size());
        // The temp dir held no file, so 50 here is the default drip length that start wrote out.
        JsonObject written = JsonParser.parseString(Files.readString(dir.resolve("betterboats.json"))).getAsJsonObject();
        assertEquals(2, written.get("configVersion").getAsInt());
        assertEquals(50, written.get("postWaterDripTicks").getAsInt());
        assertTrue(BetterBoatsClient.physicsModLoaded());
        assertFalse(BetterBoatsClient.wakesModLoaded());
    }
}
