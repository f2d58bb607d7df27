// Stand-in for Minecraft: the shared part of the boat and raft renderers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

public abstract class AbstractBoatRenderer extends EntityRenderer<AbstractBoat, BoatRenderState> {
    protected final Identifier texture;
    private final EntityModel<BoatRenderState> model;

    protected AbstractBoatRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        // The hull texture follows the layer: minecraft:boat/oak gives minecraft:textures/entity/boat/oak.png.
        texture = Identifier.fromNamespaceAndPath(
            layer.model().namespace(), "textures/entity/" + layer.model().path() + ".png");
        model = new EntityModel<>(context.bakeLayer(layer)) {};
    }

    @Override
    public BoatRenderState createRenderState() {
        return new BoatRenderState();
    }

    @Override
    public void extractRenderState(AbstractBoat boat, BoatRenderState state, float partialTick) {
        super.extractRenderState(boat, state, partialTick);
        // Yaw is not interpolated by partialTick, and hurt time, damage time, hurt direction and
        // bubble angle stay zero, unlike Minecraft, which fills them all.
        state.yRot = boat.getYRot();
        state.isUnderWater = boat.isUnderWater();
        state.rowingTimeLeft = boat.rowingTimeLeft;
        state.rowingTimeRight = boat.rowingTimeRight;
    }

    /** The stand-in has no vanilla additions to submit. */
    protected void submitTypeAdditions(BoatRenderState state, PoseStack poseStack, SubmitNodeCollector collector, int light) {
    }

    protected EntityModel<BoatRenderState> model() {
        return model;
    }
}
