/*
 * Draws a raft the way the base RaftRenderer does, except the hull is drawn inside a pushed pose
 * adjusted by BoatCosmeticMotion, with an optional detail model on top that uses a per-wood
 * texture and is gated by the config. createRenderState provides an EnhancedBoatRenderState.
 * extractRenderState fills the base fields first and then passes that object to
 * BoatCosmeticMotion.extract, and submit later reads the same object. Leashes and the name display
 * are submitted after popPose and stay outside the cosmetic transforms.
 */
package dev.carter.betterboats.render;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.carter.betterboats.BetterBoatsClient;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RaftRenderer;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

public final class EnhancedRaftRenderer extends RaftRenderer {
    private final EnhancedBoatDetailModel detailModel;
    private final Identifier detailTexture;

    public EnhancedRaftRenderer(EntityRendererProvider.Context context,
                                ModelLayerLocation vanillaLayer,
                                String wood,
                                boolean chest) {
        super(context, vanillaLayer);
        // Chest rafts bake their own detail layer. The texture below depends only on the wood, so
        // chest and plain rafts of one wood share it.
        this.detailModel = new EnhancedBoatDetailModel(
            context.bakeLayer(chest ? BetterBoatLayers.CHEST_RAFT_DETAILS : BetterBoatLayers.RAFT_DETAILS)
        );
        // With wood "bamboo" the path becomes textures/entity/boat/details/bamboo.png under the
        // MOD_ID namespace, which is the same folder the boat renderer uses.
        this.detailTexture = Identifier.fromNamespaceAndPath(
            BetterBoatsClient.MOD_ID,
            "textures/entity/boat/details/" + wood + ".png"
        );
    }

    @Override
    public BoatRenderState createRenderState() {
        // Both casts below assume the state was made here; a plain BoatRenderState would fail with
        // ClassCastException.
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
        // Because this is still inside the pushed pose, the detail model follows the raft's
        // cosmetic transforms.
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
        // The config is checked on every call, so the detail model appears or disappears on the
        // next draw after the setting changes.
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
