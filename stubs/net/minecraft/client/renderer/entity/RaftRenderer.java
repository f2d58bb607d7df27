// Stand-in for Minecraft: the vanilla raft and chest raft renderer, which the mod extends.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;

public abstract class RaftRenderer extends AbstractBoatRenderer {
    public RaftRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        super(context, layer);
    }
}
