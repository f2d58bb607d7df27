/*
 * Holds the client options as public fields that Gson maps to and from betterboats.json. load
 * starts from defaults and overlays what the file provides. It then migrates the schema number,
 * clamps numeric options and cleans the mod-ID lists. The result is written back through a
 * temporary file, so the file on disk ends up holding the normalized values. A file that cannot be
 * read or parsed is renamed to a timestamped backup, and defaults are used instead. A file
 * declaring a schema newer than version 2 is never rewritten.
 */
package dev.carter.betterboats.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.carter.betterboats.BetterBoatsClient;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public final class BetterBoatsConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final int CURRENT_CONFIG_VERSION = 2;

    public int configVersion = CURRENT_CONFIG_VERSION;

    public boolean enabled = true;
    public boolean enhancedHull = true;
    public boolean betterSeats = true;
    public boolean paddleDetails = true;
    public boolean ropes = true;
    public boolean metalFittings = true;
    public boolean lanterns = false;

    public boolean rocking = true;
    public boolean turnLean = true;
    public boolean disableRockingWhenPhysicsModLoaded = true;
    public float rockingStrengthDegrees = 1.25F;
    public float turnLeanStrengthDegrees = 2.0F;

    public boolean waterDrips = true;
    public int postWaterDripTicks = 50;
    public boolean splashes = true;
    public boolean wakeParticles = true;
    public boolean respectWakesMod = true;
    public float particleDensity = 0.65F;
    public float minimumWakeSpeed = 0.08F;
    public List<String> physicsModIds = new ArrayList<>(List.of("physicsmod", "physicsmodpro"));
    public List<String> wakeModIds = new ArrayList<>(List.of("wakes"));

    private BetterBoatsConfig() {
    }

    public static BetterBoatsConfig defaults() {
        return new BetterBoatsConfig();
    }

    /**
     * Only the six model-detail toggles count here; rocking, lean and particle flags do not make
     * this true.
     */
    public boolean hasVisibleModelDetails() {
        return enabled && (enhancedHull || betterSeats || paddleDetails || ropes || metalFittings || lanterns);
    }

    public static BetterBoatsConfig load(Path path) {
        BetterBoatsConfig loaded = defaults();
        if (Files.isRegularFile(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                // getAsJsonObject throws if the top-level value is not an object, such as an
                // array. That exception is caught below and handled like a syntax error.
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                // Binding from the already parsed tree leaves json available for the key check
                // that follows.
                BetterBoatsConfig parsed = GSON.fromJson(json, BetterBoatsConfig.class);
                if (parsed != null) {
                    // A missing version key marks a version 1 config. Fields absent from the file keep their defaults.
                    if (!json.has("configVersion")) {
                        parsed.configVersion = 1;
                    }
                    loaded = parsed;
                }
            } catch (IOException | RuntimeException exception) {
                BetterBoatsClient.LOGGER.warn("Could not read {}; backing it up and using defaults", path, exception);
                // The reader was closed by try-with-resources before this catch ran, so the move
                // is not blocked by an open handle.
                backUpBrokenFile(path);
            }
        }

        // Sanitizing after migration corrects hand-edited values before save writes them back. For
        // example, rockingStrengthDegrees 9 is stored as 5.
        loaded.migrate();
        loaded.sanitize();
        // migrate leaves versions above 2 unchanged, so this skips saving and keeps a newer file
        // as it is. Files with no version key, or version 1, are rewritten as version 2.
        if (loaded.configVersion <= CURRENT_CONFIG_VERSION) {
            loaded.save(path);
        }
        return loaded;
    }

    private void migrate() {
        // Trace: 0 or any negative value becomes 1, and then 2 through the next check. Version 1
        // becomes 2, version 2 is unchanged, and version 3 is kept and only logged.
        if (configVersion < 1) {
            configVersion = 1;
        }
        if (configVersion == 1) {
            configVersion = 2;
        }
        if (configVersion > CURRENT_CONFIG_VERSION) {
            BetterBoatsClient.LOGGER.warn(
                "Config schema {} is newer than supported schema {}; preserving known values",
                configVersion,
                CURRENT_CONFIG_VERSION
            );
        }
    }

    private void sanitize() {
        rockingStrengthDegrees = clamp(rockingStrengthDegrees, 0.0F, 5.0F, 1.25F);
        turnLeanStrengthDegrees = clamp(turnLeanStrengthDegrees, 0.0F, 8.0F, 2.0F);
        particleDensity = clamp(particleDensity, 0.0F, 2.0F, 0.65F);
        minimumWakeSpeed = clamp(minimumWakeSpeed, 0.01F, 1.0F, 0.08F);
        // The integer option has no non-finite case, so plain min/max is enough and the range is 0
        // to 200.
        postWaterDripTicks = Math.max(0, Math.min(200, postWaterDripTicks));
        physicsModIds = sanitizeIds(physicsModIds);
        wakeModIds = sanitizeIds(wakeModIds);
    }

    private void save(Path path) {
        try {
            Files.createDirectories(path.getParent());
            // Writing to a sibling .tmp file and then moving it means a failed write cannot
            // truncate the existing config.
            Path temporary = path.resolveSibling(path.getFileName() + ".tmp");
            try (Writer writer = Files.newBufferedWriter(temporary)) {
                GSON.toJson(this, writer);
            }

            try {
                Files.move(temporary, path, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException atomicMoveUnsupported) {
                Files.move(temporary, path, StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException exception) {
            BetterBoatsClient.LOGGER.error("Could not save config to {}", path, exception);
        }
    }

    private static void backUpBrokenFile(Path path) {
        try {
            // The backup name is the config name plus ".broken-" and the current epoch
            // milliseconds. REPLACE_EXISTING matters only if two backups happen in the same
            // millisecond.
            Path backup = path.resolveSibling(path.getFileName() + ".broken-" + Instant.now().toEpochMilli());
            Files.move(path, backup, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException backupError) {
            BetterBoatsClient.LOGGER.error("Could not back up malformed config {}", path, backupError);
        }
    }

    private static float clamp(float value, float minimum, float maximum, float fallback) {
        // Math.max and Math.min pass NaN through, so non-finite values must be caught first. For
        // example, clamp(NaN, 0, 5, 1.25) gives 1.25 and clamp(7.5, 0, 5, 1.25) gives 5.
        if (!Float.isFinite(value)) {
            return fallback;
        }
        return Math.max(minimum, Math.min(maximum, value));
    }

    /**
     * A null or empty list gives a new empty mutable list. Otherwise, null and blank entries are
     * dropped, each entry is trimmed and lowercased in Locale.ROOT, and the first occurrence order
     * is kept. Example: [" PhysicsMod", "physicsmod", null, ""] becomes ["physicsmod"].
     */
    private static ArrayList<String> sanitizeIds(List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        LinkedHashSet<String> unique = new LinkedHashSet<>();
        for (String id : ids) {
            if (id == null) {
                continue;
            }
            String normalized = id.trim().toLowerCase(Locale.ROOT);
            if (!normalized.isEmpty()) {
                unique.add(normalized);
            }
        }
        return new ArrayList<>(unique);
    }
}
