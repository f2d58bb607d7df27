// Stand-in for Minecraft: an entity renderer that extracts a render state and submits it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    public abstract S createRenderState();

    public void extractRenderState(T entity, S state, float partialTick) {
        state.nameTag = entity.customName;
        state.leashStates = entity.leashed ? List.of(new EntityRenderState.LeashState()) : null;
    }

    /** The mod's renderers submit everything themselves and never call this one. */
    public abstract void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState);

    protected void submitNameDisplay(S state,
                                     PoseStack poseStack,
                                     SubmitNodeCollector collector,
                                     CameraRenderState cameraState) {
        if (state.nameTag != null) {
            collector.submitNameTag(poseStack, state.nameTag);
        }
    }
}
