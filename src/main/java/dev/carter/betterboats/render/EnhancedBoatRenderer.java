/*
 * Draws a boat like the base BoatRenderer, but the hull sits inside a pushed pose that
 * BoatCosmeticMotion adjusts, and a second detail model with a per-wood texture is added when the
 * config says model details are visible. Each frame, createRenderState supplies an
 * EnhancedBoatRenderState. extractRenderState fills the base fields, then hands the same object to
 * BoatCosmeticMotion.extract, and submit reads it back. Leashes and the name display are submitted
 * after the pose is popped, so they do not take the cosmetic transforms.
 */
package dev.carter.betterboats.render;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.carter.betterboats.BetterBoatsClient;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

public final class EnhancedBoatRenderer extends BoatRenderer {
    private final EnhancedBoatDetailModel detailModel;
    private final Identifier detailTexture;

    public EnhancedBoatRenderer(EntityRendererProvider.Context context,
                                ModelLayerLocation vanillaLayer,
                                String wood,
                                boolean chest) {
        super(context, vanillaLayer);
        // The chest flag picks which detail layer is baked, while the wood name only picks the
        // texture, so chest and plain boats of one wood share a texture.
        this.detailModel = new EnhancedBoatDetailModel(
            context.bakeLayer(chest ? BetterBoatLayers.CHEST_BOAT_DETAILS : BetterBoatLayers.BOAT_DETAILS)
        );
        // For wood "oak" this resolves to namespace MOD_ID with the path
        // textures/entity/boat/details/oak.png.
        this.detailTexture = Identifier.fromNamespaceAndPath(
            BetterBoatsClient.MOD_ID,
            "textures/entity/boat/details/" + wood + ".png"
        );
    }

    @Override
    public BoatRenderState createRenderState() {
        // The casts in extractRenderState and submit depend on the state coming from here; any
        // other BoatRenderState would throw ClassCastException.
        return new EnhancedBoatRenderState();
    }

    @Override
    public void extractRenderState(AbstractBoat boat, BoatRenderState renderState, float partialTick) {
        super.extractRenderState(boat, renderState, partialTick);
        BoatCosmeticMotion.extract(boat, (EnhancedBoatRenderState) renderState, partialTick);
    }

    @Override
    public void submit(BoatRenderState renderState,
                       PoseStack poseStack,
                       SubmitNodeCollector collector,
                       CameraRenderState cameraState) {
        poseStack.pushPose();
        BoatCosmeticMotion.applyModelTransforms((EnhancedBoatRenderState) renderState, poseStack);
        collector.submitModel(
            model(),
            renderState,
            poseStack,
            texture,
            renderState.lightCoords,
            OverlayTexture.NO_OVERLAY,
            renderState.outlineColor,
            null
        );
        // This is called before popPose, so the detail model moves with the hull's cosmetic
        // transforms.
        submitTypeAdditions(renderState, poseStack, collector, renderState.lightCoords);
        poseStack.popPose();

        if (renderState.leashStates != null) {
            for (EntityRenderState.LeashState leashState : renderState.leashStates) {
                collector.submitLeash(poseStack, leashState);
            }
        }

        submitNameDisplay(renderState, poseStack, collector, cameraState);
    }

    @Override
    protected void submitTypeAdditions(BoatRenderState renderState,
                                       PoseStack poseStack,
                                       SubmitNodeCollector collector,
                                       int light) {
        super.submitTypeAdditions(renderState, poseStack, collector, light);
        // The config is read on every submission, so changing it takes effect on the next draw
        // without rebuilding the renderer.
        if (BetterBoatsClient.config().hasVisibleModelDetails()) {
            collector.submitModel(
                detailModel,
                renderState,
                poseStack,
                detailTexture,
                light,
                OverlayTexture.NO_OVERLAY,
                renderState.outlineColor,
                null
            );
        }
    }
}
