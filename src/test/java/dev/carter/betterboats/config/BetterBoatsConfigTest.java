/*
 * Checks how the config loader treats files on disk. An old version-one file is upgraded to
 * version 2, its values forced into range and its mod ID lists cleaned, and it is then saved.
 * Truncated JSON or a JSON array is backed up and replaced with defaults. A newer version is read
 * as is and left untouched, and NaN or Infinity floats fall back to their defaults.
 */
package dev.carter.betterboats.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.carter.betterboats.TestHost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BetterBoatsConfigTest {
    @TempDir
    Path dir;

    @Test
    void versionOneFileIsMigratedClampedNormalisedAndRewritten() throws IOException {
        Path file = dir.resolve("betterboats.json");
        // Each odd value tests one rule: 9.5 is clamped to 5.0, 500 ticks to 200 and -1 density to
        // 0. IDs are trimmed and lower-cased, then blanks, null and repeats are dropped, keeping
        // first-seen order.
        Files.writeString(file, """
            {"lanterns": true, "rockingStrengthDegrees": 9.5, "postWaterDripTicks": 500, "particleDensity": -1,
             "physicsModIds": [" PhysicsMod ", "physicsmod", "", null, "Other"], "wakeModIds": [" WAKES"]}
            """);
        BetterBoatsConfig config = TestHost.start(dir);

        assertEquals(2, config.configVersion);
        assertTrue(config.lanterns);
        assertEquals(5.0F, config.rockingStrengthDegrees);
        assertEquals(200, config.postWaterDripTicks);
        assertEquals(0.0F, config.particleDensity);
        assertEquals(List.of("physicsmod", "other"), config.physicsModIds);
        assertEquals(List.of("wakes"), config.wakeModIds);
        JsonObject saved = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(2, saved.get("configVersion").getAsInt());
        assertEquals(200, saved.get("postWaterDripTicks").getAsInt());
        assertEquals("[\"physicsmod\",\"other\"]", saved.get("physicsModIds").toString());
    }

    @Test
    void unreadableFilesAreBackedUpAndReplacedByDefaults() throws IOException {
        // One case is truncated JSON; the other is valid JSON that is an array rather than an
        // object. Both must end with defaults.
        for (String broken : List.of("{\"postWaterDripTicks\": 7,", "[7]")) {
            // Each case gets its own dir, so the backup search finds only that case's copy.
            Path caseDir = Files.createTempDirectory(dir, "case");
            Path file = caseDir.resolve("betterboats.json");
            Files.writeString(file, broken);

            assertEquals(50, TestHost.start(caseDir).postWaterDripTicks, broken);
            try (Stream<Path> files = Files.list(caseDir)) {
                Path backup = files.filter(path -> path.getFileName().toString().startsWith("betterboats.json.broken-"))
                    .findFirst().orElseThrow();
                assertEquals(broken, Files.readString(backup));
            }
            assertEquals(50, JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("postWaterDripTicks").getAsInt());
        }
    }

    @Test
    void newerSchemaIsReadButNotRewritten() throws IOException {
        Path file = dir.resolve("betterboats.json");
        String newer = "{\"configVersion\": 3, \"lanterns\": true, \"futureKey\": 1}";
        Files.writeString(file, newer);

        BetterBoatsConfig config = TestHost.start(dir);
        assertEquals(3, config.configVersion);
        assertTrue(config.lanterns);
        // Comparing the exact text shows the file was not rewritten, so version 3 and the unknown
        // key survive.
        assertEquals(newer, Files.readString(file));
    }

    @Test
    void nonFiniteFloatsFallBackToTheirDefaults() throws IOException {
        Files.writeString(dir.resolve("betterboats.json"), "{\"rockingStrengthDegrees\": NaN, \"particleDensity\": Infinity}");

        BetterBoatsConfig config = TestHost.start(dir);
        assertEquals(1.25F, config.rockingStrengthDegrees);
        assertEquals(0.65F, config.particleDensity);
    }
}
