/*
 * Test harness that runs the mod's client entrypoint against a temp config dir and a chosen set of
 * loaded mod IDs, then builds renderers from the registry and records what they submit. start must
 * run before tickListener, renderer or render, because those read what onInitializeClient
 * registered. The registries and the tick event are static, so a later start adds another tick
 * listener next to the earlier ones rather than replacing them. That is why tickListener takes the
 * last one in the list.
 */
package dev.carter.betterboats;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.carter.betterboats.config.BetterBoatsConfig;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

import org.joml.Matrix4f;

/** Starts the mod as the host does and records what its renderers submit. */
public final class TestHost {
    /** One submission: "model", "leash" or "name", with the pose at that moment. */
    public record Submission(String kind, EntityModel<?> model, Identifier texture, Matrix4f pose) {}

    private TestHost() {}

    public static BetterBoatsConfig start(Path configDir, String... loadedMods) {
        // The loader is configured before the entrypoint runs, so the config is read from
        // configDir and mod detection sees exactly loadedMods.
        FabricLoader.getInstance().configure(configDir, List.of(loadedMods));
        new BetterBoatsClient().onInitializeClient();
        return BetterBoatsClient.config();
    }

    /** The listener the latest start registered. */
    public static ClientTickEvents.EndLevelTick tickListener() {
        List<ClientTickEvents.EndLevelTick> listeners = ClientTickEvents.END_LEVEL_TICK.listeners();
        return listeners.get(listeners.size() - 1);
    }

    @SuppressWarnings("unchecked")
    public static EntityRenderer<AbstractBoat, BoatRenderState> renderer(EntityType<?> type) {
        // Each call builds a new renderer, with a new model, from a default context, so no state
        // carries over between renders. get gives null for a type nothing registered, and the
        // create call then throws a NullPointerException.
        return (EntityRenderer<AbstractBoat, BoatRenderState>) EntityRendererRegistry.get(type)
            .create(new EntityRendererProvider.Context());
    }

    public static AbstractBoat afloat(EntityType<AbstractBoat> type) {
        AbstractBoat boat = new AbstractBoat(type);
        // Marked afloat directly, with no water around it; callers set motion, rotation, leash or
        // name themselves.
        boat.inWater = true;
        return boat;
    }

    /** Renders the boat once; each submitted model is animated first, as the game's renderer does. */
    public static List<Submission> render(AbstractBoat boat) {
        EntityRenderer<AbstractBoat, BoatRenderState> renderer = renderer(boat.getType());
        BoatRenderState state = renderer.createRenderState();
        // A partial tick of 1.0 makes extraction use the boat's current values.
        renderer.extractRenderState(boat, state, 1.0F);
        List<Submission> submissions = new ArrayList<>();
        renderer.submit(state, new PoseStack(), new SubmitNodeCollector() {
            @Override
            public <S extends EntityRenderState> void submitModel(EntityModel<? super S> model, S state,
                                                                  PoseStack poseStack, Identifier texture, int light,
                                                                  int overlay, int outlineColor, Object crumbling) {
                model.setupAnim(state);
                // The pose is copied because the PoseStack stub hands out its live top matrix,
                // which later translate, rotate and scale calls at the same depth would change.
                submissions.add(new Submission("model", model, texture, new Matrix4f(poseStack.last())));
            }

            @Override
            public void submitLeash(PoseStack poseStack, EntityRenderState.LeashState leashState) {
                submissions.add(new Submission("leash", null, null, new Matrix4f(poseStack.last())));
            }

            @Override
            public void submitNameTag(PoseStack poseStack, String name) {
                submissions.add(new Submission("name", null, null, new Matrix4f(poseStack.last())));
            }
        }, new CameraRenderState());
        return submissions;
    }
}
