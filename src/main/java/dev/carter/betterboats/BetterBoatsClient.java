/*
 * Replaces the vanilla renderers for boats and rafts with enhanced ones and connects the boat
 * particle logic to the client tick. Setup happens once in onInitializeClient. It loads the JSON
 * config and checks whether any configured physics-mod or wake-mod ID is loaded. It then registers
 * model layers, installs renderer factories for nine wood types in plain and chest forms plus the
 * two bamboo rafts, and hooks particle ticking. The static config and the two flags are written
 * only there and read elsewhere through the static accessors.
 */
package dev.carter.betterboats;

import dev.carter.betterboats.config.BetterBoatsConfig;
import dev.carter.betterboats.particle.BoatParticleController;
import dev.carter.betterboats.render.BetterBoatLayers;
import dev.carter.betterboats.render.EnhancedBoatRenderer;
import dev.carter.betterboats.render.EnhancedRaftRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BetterBoatsClient implements ClientModInitializer {
    public static final String MOD_ID = "betterboats";
    public static final Logger LOGGER = LoggerFactory.getLogger("Better Vanilla Boats");
    private static BetterBoatsConfig config;
    private static boolean physicsModLoaded;
    private static boolean wakesModLoaded;

    @Override
    public void onInitializeClient() {
        // Loading must come first because the two mod checks below read lists from the config,
        // which load has already trimmed, lowercased and de-duplicated.
        config = BetterBoatsConfig.load(FabricLoader.getInstance().getConfigDir().resolve("betterboats.json"));
        // anyMatch over an empty ID list yields false, so clearing the list in the file turns this
        // detection off.
        physicsModLoaded = config.physicsModIds.stream().anyMatch(FabricLoader.getInstance()::isModLoaded);
        wakesModLoaded = config.wakeModIds.stream().anyMatch(FabricLoader.getInstance()::isModLoaded);
        BetterBoatLayers.register();
        registerBoat(EntityType.OAK_BOAT, ModelLayers.OAK_BOAT, "oak", false);
        registerBoat(EntityType.OAK_CHEST_BOAT, ModelLayers.OAK_CHEST_BOAT, "oak", true);
        registerBoat(EntityType.SPRUCE_BOAT, ModelLayers.SPRUCE_BOAT, "spruce", false);
        registerBoat(EntityType.SPRUCE_CHEST_BOAT, ModelLayers.SPRUCE_CHEST_BOAT, "spruce", true);
        registerBoat(EntityType.BIRCH_BOAT, ModelLayers.BIRCH_BOAT, "birch", false);
        registerBoat(EntityType.BIRCH_CHEST_BOAT, ModelLayers.BIRCH_CHEST_BOAT, "birch", true);
        registerBoat(EntityType.JUNGLE_BOAT, ModelLayers.JUNGLE_BOAT, "jungle", false);
        registerBoat(EntityType.JUNGLE_CHEST_BOAT, ModelLayers.JUNGLE_CHEST_BOAT, "jungle", true);
        registerBoat(EntityType.ACACIA_BOAT, ModelLayers.ACACIA_BOAT, "acacia", false);
        registerBoat(EntityType.ACACIA_CHEST_BOAT, ModelLayers.ACACIA_CHEST_BOAT, "acacia", true);
        registerBoat(EntityType.DARK_OAK_BOAT, ModelLayers.DARK_OAK_BOAT, "dark_oak", false);
        registerBoat(EntityType.DARK_OAK_CHEST_BOAT, ModelLayers.DARK_OAK_CHEST_BOAT, "dark_oak", true);
        registerBoat(EntityType.MANGROVE_BOAT, ModelLayers.MANGROVE_BOAT, "mangrove", false);
        registerBoat(EntityType.MANGROVE_CHEST_BOAT, ModelLayers.MANGROVE_CHEST_BOAT, "mangrove", true);
        registerBoat(EntityType.CHERRY_BOAT, ModelLayers.CHERRY_BOAT, "cherry", false);
        registerBoat(EntityType.CHERRY_CHEST_BOAT, ModelLayers.CHERRY_CHEST_BOAT, "cherry", true);
        registerBoat(EntityType.PALE_OAK_BOAT, ModelLayers.PALE_OAK_BOAT, "pale_oak", false);
        registerBoat(EntityType.PALE_OAK_CHEST_BOAT, ModelLayers.PALE_OAK_CHEST_BOAT, "pale_oak", true);
        // Rafts take the same four constructor arguments as boats but go to a separate renderer
        // class; both raft types use the wood name "bamboo".
        EntityRendererRegistry.register(
            EntityType.BAMBOO_RAFT,
            context -> new EnhancedRaftRenderer(context, ModelLayers.BAMBOO_RAFT, "bamboo", false)
        );
        EntityRendererRegistry.register(
            EntityType.BAMBOO_CHEST_RAFT,
            context -> new EnhancedRaftRenderer(context, ModelLayers.BAMBOO_CHEST_RAFT, "bamboo", true)
        );
        // The controller is called with each client level at the end of that level's tick, so
        // particles and drip timers advance once per level tick.
        ClientTickEvents.END_LEVEL_TICK.register(BoatParticleController::tick);
        LOGGER.info(
            "Initialized Better Vanilla Boats (configured physics ID loaded: {}, configured wake ID loaded: {})",
            physicsModLoaded,
            wakesModLoaded
        );
    }

    /**
     * The lambda captures the layer, wood name and chest flag; the renderer itself is only built
     * when the registry calls the factory with a context.
     */
    private static void registerBoat(
        EntityType<? extends AbstractBoat> type,
        ModelLayerLocation vanillaLayer,
        String wood,
        boolean chest
    ) {
        EntityRendererRegistry.register(type, context -> new EnhancedBoatRenderer(context, vanillaLayer, wood, chest));
    }

    public static BetterBoatsConfig config() {
        // Before initialization this returns a fresh defaults object on every call, so changes
        // made to it are not kept.
        return config == null ? BetterBoatsConfig.defaults() : config;
    }

    public static boolean physicsModLoaded() {
        // Reads false until onInitializeClient has run.
        return physicsModLoaded;
    }

    public static boolean wakesModLoaded() {
        return wakesModLoaded;
    }
}
