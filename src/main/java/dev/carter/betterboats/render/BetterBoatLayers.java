/*
 * Defines four model layer locations, one per detail variant (boat, chest boat, raft, chest raft),
 * and register binds each to the EnhancedBoatDetailModel factory that builds its geometry.
 */
package dev.carter.betterboats.render;

import dev.carter.betterboats.BetterBoatsClient;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.Identifier;

/**
 * Registers the model layers for optional boat detail parts.
 */
public final class BetterBoatLayers {
    static final ModelLayerLocation BOAT_DETAILS = layer("boat_details");
    static final ModelLayerLocation CHEST_BOAT_DETAILS = layer("chest_boat_details");
    static final ModelLayerLocation RAFT_DETAILS = layer("raft_details");
    static final ModelLayerLocation CHEST_RAFT_DETAILS = layer("chest_raft_details");

    private BetterBoatLayers() {}

    public static void register() {
        ModelLayerRegistry.registerModelLayer(BOAT_DETAILS, EnhancedBoatDetailModel::createBoatLayer);
        ModelLayerRegistry.registerModelLayer(CHEST_BOAT_DETAILS, EnhancedBoatDetailModel::createChestBoatLayer);
        ModelLayerRegistry.registerModelLayer(RAFT_DETAILS, EnhancedBoatDetailModel::createRaftLayer);
        ModelLayerRegistry.registerModelLayer(CHEST_RAFT_DETAILS, EnhancedBoatDetailModel::createChestRaftLayer);
    }

    /**
     * Every location shares the mod namespace and the layer name "main", so only the path tells
     * the four layers apart.
     */
    private static ModelLayerLocation layer(String path) {
        return new ModelLayerLocation(Identifier.fromNamespaceAndPath(BetterBoatsClient.MOD_ID, path), "main");
    }
}
