// Stand-in for Minecraft: the vanilla boat and chest boat renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;

public class BoatRenderer extends AbstractBoatRenderer {
    public BoatRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        super(context, layer);
    }
}
