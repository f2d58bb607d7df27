// Stand-in for Fabric API: keeps each registered model layer's definition for the host.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class ModelLayerRegistry {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();

    private ModelLayerRegistry() {}

    public static void registerModelLayer(ModelLayerLocation layer, Supplier<LayerDefinition> provider) {
        LAYERS.put(layer, provider);
    }

    /** The host's lookup; null for a layer nothing registered. */
    public static Supplier<LayerDefinition> get(ModelLayerLocation layer) {
        return LAYERS.get(layer);
    }
}
