// Stand-in for Fabric Loader and Minecraft: starts the mod's client entrypoints, ticks a small level
// of boats and renders each boat once, printing what the game would draw.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public final class Main {
    /** Paddle angle gained per tick while rowing. */
    private static final float PADDLE_SPEED = (float) (Math.PI / 8.0);

    private Main() {}

    /** Each argument is the ID of another installed mod, such as physicsmod or wakes. */
    public static void main(String[] args) throws Exception {
        JsonObject mod;
        // Only this one fabric.mod.json and only its client list are read. Fabric Loader gathers
        // entrypoints from every loaded mod and also accepts object entries with an adapter and a
        // value, which getAsString cannot read.
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        Set<String> loadedMods = new HashSet<>(List.of(args));
        // The mod's own ID is added, as in Fabric Loader, where isModLoaded is also true for the
        // mod asking.
        loadedMods.add(mod.get("id").getAsString());
        FabricLoader.getInstance().configure(Path.of("run", "config").toAbsolutePath(), loadedMods);
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            Class<?> type = Class.forName(entrypoint.getAsString());
            ((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
        }

        ClientLevel level = new ClientLevel();
        AbstractBoat rowing = boat(level, EntityType.OAK_BOAT, new Vec3(0.0, 0.0, 0.3));
        AbstractBoat ashore = boat(level, EntityType.SPRUCE_CHEST_BOAT, new Vec3(0.2, 0.0, 0.0));
        AbstractBoat turning = boat(level, EntityType.BAMBOO_RAFT, new Vec3(0.0, 0.0, 0.15));
        AbstractBoat moored = boat(level, EntityType.CHERRY_BOAT, Vec3.ZERO);
        moored.leashed = true;
        moored.customName = "Skipper";
        for (int tick = 1; tick <= 60; tick++) {
            if (tick == 30) {
                ashore.inWater = false;
                ashore.deltaMovement = Vec3.ZERO;
            }
            level.tick();
            turning.yRot += 4.0F;
            rowing.rowingTimeLeft += PADDLE_SPEED;
            rowing.rowingTimeRight += PADDLE_SPEED;
            ClientTickEvents.END_LEVEL_TICK.invoker().onEndTick(level);
        }
        Map<String, Integer> particles = new TreeMap<>();
        level.particles.forEach(particle -> particles.merge(particle.type().toString(), 1, Integer::sum));
        System.out.println("Particles after 60 ticks: " + particles);

        Map<ModelPart, ModelLayerLocation> layers = new IdentityHashMap<>();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context() {
            @Override
            public ModelPart bakeLayer(ModelLayerLocation layer) {
                ModelPart part = super.bakeLayer(layer);
                layers.put(part, layer);
                return part;
            }
        };
        SubmitNodeCollector collector = new Collector(layers);
        for (Entity entity : level.entitiesForRendering()) {
            System.out.println(entity.getType() + " #" + entity.getId() + ":");
            @SuppressWarnings("unchecked")
            EntityRenderer<AbstractBoat, BoatRenderState> renderer =
                (EntityRenderer<AbstractBoat, BoatRenderState>) EntityRendererRegistry.get(entity.getType()).create(context);
            BoatRenderState state = renderer.createRenderState();
            renderer.extractRenderState((AbstractBoat) entity, state, 1.0F);
            renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
        }
    }

    private static AbstractBoat boat(ClientLevel level, EntityType<AbstractBoat> type, Vec3 motion) {
        AbstractBoat boat = new AbstractBoat(type);
        boat.deltaMovement = motion;
        boat.inWater = true;
        level.addEntity(boat);
        return boat;
    }

    /** Animates each submitted model, as the game's renderer does, and prints what it would draw. */
    private record Collector(Map<ModelPart, ModelLayerLocation> layers) implements SubmitNodeCollector {
        @Override
        public <S extends EntityRenderState> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack,
                                                              Identifier texture, int light, int overlay,
                                                              int outlineColor, Object crumblingOverlay) {
            model.setupAnim(state);
            ModelPart root = model.root();
            List<String> visible = root.children().entrySet().stream()
                .filter(child -> child.getValue().visible).map(Map.Entry::getKey).toList();
            String file = "/assets/" + texture.namespace() + "/" + texture.path();
            String found = Main.class.getResource(file) != null ? "found" : "not on the classpath";
            // The model's up axis is -y, as the renderer flips the model; its angle to world up is the tilt.
            Vector3f up = poseStack.last().transformDirection(new Vector3f(0.0F, -1.0F, 0.0F));
            System.out.printf("  model %s, texture %s (%s), visible parts %s%n", layers.get(root), texture, found, visible);
            if (root.children().containsKey("left_paddle") && root.getChild("left_paddle").visible) {
                ModelPart left = root.getChild("left_paddle");
                ModelPart right = root.getChild("right_paddle");
                System.out.printf("    paddles: left xRot %.3f yRot %.3f, right xRot %.3f yRot %.3f%n",
                    left.xRot, left.yRot, right.xRot, right.yRot);
            }
            System.out.printf("    pose tilted %.3f degrees from level%n", Math.toDegrees(Math.atan2(Math.hypot(up.x, up.z), up.y)));
        }

        @Override
        public void submitLeash(PoseStack poseStack, EntityRenderState.LeashState leashState) {
            System.out.println("  leash");
        }

        @Override
        public void submitNameTag(PoseStack poseStack, String name) {
            System.out.println("  name \"" + name + "\"");
        }
    }
}
