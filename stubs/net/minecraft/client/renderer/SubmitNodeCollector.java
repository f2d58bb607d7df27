// Stand-in for Minecraft: where renderers submit what is to be drawn; the host implements it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * Declares only three submit calls, far fewer than Minecraft's collector has, and the host alone
 * decides what each one records.
 */
public interface SubmitNodeCollector {
    <S extends EntityRenderState> void submitModel(EntityModel<? super S> model,
                                                   S state,
                                                   PoseStack poseStack,
                                                   Identifier texture,
                                                   int light,
                                                   int overlay,
                                                   int outlineColor,
                                                   Object crumblingOverlay);

    void submitLeash(PoseStack poseStack, EntityRenderState.LeashState leashState);

    void submitNameTag(PoseStack poseStack, String name);
}
