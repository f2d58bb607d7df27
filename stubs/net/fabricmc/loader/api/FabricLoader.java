// Stand-in for Fabric Loader: the config dir and the loaded mod IDs, both set by the host.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private Path configDir = Path.of("config");
    private Set<String> loadedMods = Set.of();

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** Called by the host before it starts the entrypoints. */
    public void configure(Path configDir, Collection<String> loadedMods) {
        this.configDir = configDir;
        this.loadedMods = Set.copyOf(loadedMods);
    }

    public Path getConfigDir() {
        return configDir;
    }

    public boolean isModLoaded(String id) {
        return loadedMods.contains(id);
    }
}
