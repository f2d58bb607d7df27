// Stand-in for Minecraft: the vanilla boat and chest boat renderer, which the mod extends.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;

public abstract class BoatRenderer extends AbstractBoatRenderer {
    public BoatRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        super(context, layer);
    }
}
