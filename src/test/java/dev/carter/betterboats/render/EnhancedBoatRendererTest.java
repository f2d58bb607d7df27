/*
 * Renders single boats through TestHost and checks what is submitted. It covers the order and
 * textures of the hull and detail models, and that the details share the hull's transform while
 * leash and name use the plain pose. It also reads rocking and turn lean back from the hull pose,
 * paddle angles from rowing time, and which detail parts each config toggle hides.
 */
package dev.carter.betterboats.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.carter.betterboats.TestHost;
import dev.carter.betterboats.TestHost.Submission;
import dev.carter.betterboats.config.BetterBoatsConfig;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EnhancedBoatRendererTest {
    @TempDir
    Path dir;

    @Test
    void hullThenDetailsInsideTheCosmeticTransformThenLeashAndName() {
        BetterBoatsConfig config = TestHost.start(dir);
        // The hull texture comes from the minecraft chest_boat path, even for the bamboo raft; the
        // detail texture comes from the mod's per-wood folder.
        assertSubmits(EntityType.SPRUCE_CHEST_BOAT, "chest_boat/spruce", "spruce");
        assertSubmits(EntityType.BAMBOO_CHEST_RAFT, "chest_boat/bamboo", "bamboo");

        // With every detail toggle off, the detail model is not submitted at all.
        config.enhancedHull = config.betterSeats = config.paddleDetails = false;
        config.ropes = config.metalFittings = config.lanterns = false;
        AbstractBoat boat = TestHost.afloat(EntityType.OAK_BOAT);
        assertEquals(List.of("model"), TestHost.render(boat).stream().map(Submission::kind).toList());
    }

    private static void assertSubmits(EntityType<AbstractBoat> type, String hull, String wood) {
        AbstractBoat boat = TestHost.afloat(type);
        boat.leashed = true;
        boat.customName = "Skipper";
        List<Submission> submitted = TestHost.render(boat);

        assertEquals(List.of("model", "model", "leash", "name"), submitted.stream().map(Submission::kind).toList());
        assertEquals("minecraft:textures/entity/" + hull + ".png", submitted.get(0).texture().toString());
        assertEquals("betterboats:textures/entity/boat/details/" + wood + ".png", submitted.get(1).texture().toString());
        assertNotEquals(new Matrix4f(), submitted.get(0).pose());
        assertEquals(submitted.get(0).pose(), submitted.get(1).pose());
        // The leash and name tag get the identity pose, so the cosmetic transform is popped before
        // they are submitted.
        assertEquals(new Matrix4f(), submitted.get(2).pose());
    }

    @Test
    void rockingRollsABoatAfloatUnlessAPhysicsModIsLoadedAndTurnsLeanByTheirSign() {
        TestHost.start(dir);
        AbstractBoat boat = TestHost.afloat(EntityType.OAK_BOAT);
        boat.deltaMovement = new Vec3(0.0, 0.0, 0.25);
        float first = roll(boat);
        // 20 ticks later the phase has moved 1.6 radians, so the two cannot both be near zero.
        boat.tickCount += 20;
        assertTrue(Math.max(Math.abs(first), Math.abs(roll(boat))) > 0.3F);

        TestHost.start(dir, "physicsmod");
        // physicsmod turns off rocking, so any roll from here on comes from turn lean alone.
        assertEquals(0.0F, roll(boat), 1.0E-4F);
        // 6 degrees in a tick is half the full turn, which smoothsteps to 0.5 of the 2 degree lean.
        boat.yRot = 6.0F;
        float turnOneWay = roll(boat);
        boat.yRot = -6.0F;
        assertEquals(1.0F, Math.abs(turnOneWay), 1.0E-3F);
        assertEquals(-turnOneWay, roll(boat), 1.0E-3F);
    }

    /** The roll in degrees, read from how far the hull's side axis (model z) is tilted. */
    private static float roll(AbstractBoat boat) {
        // The hull is the first submission. The model z axis is its side axis, and after the
        // transform its y is the negated sine of the roll. For example, a y of -0.0175 gives
        // asin(0.0175), about 1.0 degree.
        Vector3f side = TestHost.render(boat).get(0).pose().transformDirection(new Vector3f(0.0F, 0.0F, 1.0F));
        return (float) Math.toDegrees(Math.asin(-side.y));
    }

    @Test
    void eachToggleHidesItsGroupAndPaddlesFollowTheRowing() throws ReflectiveOperationException {
        BetterBoatsConfig config = TestHost.start(dir);
        // Set on so that, like the other groups, the lantern starts visible before its toggle is
        // cleared.
        config.lanterns = true;
        AbstractBoat boat = TestHost.afloat(EntityType.OAK_BOAT);

        ModelPart root = detailRoot(boat);
        ModelPart left = root.getChild("left_paddle");
        // The left paddle's pitch at rowing time 0. Setting rowingTimeLeft to PI/2 moves only the
        // left paddle, so the right paddle keeps this value.
        assertEquals(-0.6545F, left.xRot, 1.0E-3F);
        assertEquals(Mth.PI - left.yRot, root.getChild("right_paddle").yRot, 1.0E-5F);
        boat.rowingTimeLeft = Mth.PI / 2.0F;
        // Rendered again because each render builds a new model, so the earlier root would not
        // show the change.
        root = detailRoot(boat);
        assertEquals(-1.0472F, root.getChild("left_paddle").xRot, 1.0E-3F);
        assertEquals(-0.6545F, root.getChild("right_paddle").xRot, 1.0E-3F);

        Map<String, Set<String>> groups = Map.of(
            "enhancedHull", Set.of("hull"),
            "betterSeats", Set.of("seats"),
            "ropes", Set.of("ropes"),
            "metalFittings", Set.of("fittings"),
            "lanterns", Set.of("lantern"),
            "paddleDetails", Set.of("left_paddle", "right_paddle"));
        for (Map.Entry<String, Set<String>> group : groups.entrySet()) {
            Field toggle = BetterBoatsConfig.class.getField(group.getKey());
            toggle.setBoolean(config, false);
            // Only one toggle is off in each pass, and it is restored afterwards, so the hidden
            // set must match that group exactly. The order of Map.of does not matter.
            Set<String> hidden = detailRoot(boat).children().entrySet().stream()
                .filter(child -> !child.getValue().visible).map(Map.Entry::getKey).collect(Collectors.toSet());
            assertEquals(group.getValue(), hidden, group.getKey());
            toggle.setBoolean(config, true);
        }
    }

    private static ModelPart detailRoot(AbstractBoat boat) {
        return TestHost.render(boat).get(1).model().root();
    }
}
