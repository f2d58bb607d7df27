// Stand-in for Minecraft: the vanilla boat and raft model layers.
package net.minecraft.client.model.geom;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.Identifier;

public final class ModelLayers {
    private static final Set<ModelLayerLocation> ALL_MODELS = new HashSet<>();

    public static final ModelLayerLocation OAK_BOAT = register("boat/oak");
    public static final ModelLayerLocation OAK_CHEST_BOAT = register("chest_boat/oak");
    public static final ModelLayerLocation SPRUCE_BOAT = register("boat/spruce");
    public static final ModelLayerLocation SPRUCE_CHEST_BOAT = register("chest_boat/spruce");
    public static final ModelLayerLocation BIRCH_BOAT = register("boat/birch");
    public static final ModelLayerLocation BIRCH_CHEST_BOAT = register("chest_boat/birch");
    public static final ModelLayerLocation JUNGLE_BOAT = register("boat/jungle");
    public static final ModelLayerLocation JUNGLE_CHEST_BOAT = register("chest_boat/jungle");
    public static final ModelLayerLocation ACACIA_BOAT = register("boat/acacia");
    public static final ModelLayerLocation ACACIA_CHEST_BOAT = register("chest_boat/acacia");
    public static final ModelLayerLocation DARK_OAK_BOAT = register("boat/dark_oak");
    public static final ModelLayerLocation DARK_OAK_CHEST_BOAT = register("chest_boat/dark_oak");
    public static final ModelLayerLocation MANGROVE_BOAT = register("boat/mangrove");
    public static final ModelLayerLocation MANGROVE_CHEST_BOAT = register("chest_boat/mangrove");
    public static final ModelLayerLocation CHERRY_BOAT = register("boat/cherry");
    public static final ModelLayerLocation CHERRY_CHEST_BOAT = register("chest_boat/cherry");
    public static final ModelLayerLocation PALE_OAK_BOAT = register("boat/pale_oak");
    public static final ModelLayerLocation PALE_OAK_CHEST_BOAT = register("chest_boat/pale_oak");
    public static final ModelLayerLocation BAMBOO_RAFT = register("boat/bamboo");
    public static final ModelLayerLocation BAMBOO_CHEST_RAFT = register("chest_boat/bamboo");

    private ModelLayers() {}

    private static ModelLayerLocation register(String path) {
        ModelLayerLocation layer = new ModelLayerLocation(Identifier.fromNamespaceAndPath("minecraft", path), "main");
        ALL_MODELS.add(layer);
        return layer;
    }

    /**
     * Only the boat and raft layers above count as known here, unlike Minecraft's ModelLayers,
     * which registers every vanilla model layer.
     */
    public static boolean isKnown(ModelLayerLocation layer) {
        return ALL_MODELS.contains(layer);
    }
}
