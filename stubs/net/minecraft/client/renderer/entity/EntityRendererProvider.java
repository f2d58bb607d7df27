// Stand-in for Minecraft: a factory of entity renderers.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    class Context {
        /**
         * Bakes a layer registered through Fabric; a vanilla layer bakes to an empty part, as the
         * stand-in has no vanilla geometry, and any other layer is missing.
         */
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            Supplier<LayerDefinition> registered = ModelLayerRegistry.get(layer);
            if (registered != null) {
                return registered.get().bakeRoot();
            }
            if (ModelLayers.isKnown(layer)) {
                return new ModelPart(Map.of());
            }
            throw new IllegalArgumentException("No model for layer " + layer);
        }
    }
}
