/*
 * Builds and animates a detail overlay model for four boat variants. Each create*Layer factory
 * builds a mesh whose root holds seven named children: five groups (hull, seats, ropes, fittings,
 * lantern) filled by the add* helpers, plus left_paddle and right_paddle. The constructor looks up
 * those seven by name, so every factory must keep producing them. setupAnim sets each group's
 * visibility from the config and, when paddle details show, poses both paddles from the state's
 * rowing times. All geometry maps onto a 128 by 128 texture whose regions the texOffs calls pick
 * out.
 */
package dev.carter.betterboats.render;

import dev.carter.betterboats.BetterBoatsClient;
import dev.carter.betterboats.config.BetterBoatsConfig;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.util.Mth;

/**
 * A decorative detail layer drawn over boats, chest boats, rafts and chest rafts.
 *
 * <p>Each feature group is shown only when it is enabled in the config, and the paddle accents
 * follow the rowing animation of the boat's paddles.</p>
 */
final class EnhancedBoatDetailModel extends EntityModel<BoatRenderState> {
    /**
     * Used as both texture width and height for every layer; all texOffs coordinates below fall
     * inside this sheet.
     */
    private static final int TEXTURE_SIZE = 128;

    /**
     * Hiding a group part hides every cube added under it, which is why the helpers put each
     * feature's cubes into one named group.
     */
    private final ModelPart hull;
    private final ModelPart seats;
    private final ModelPart ropes;
    private final ModelPart fittings;
    private final ModelPart lantern;
    private final ModelPart leftPaddle;
    private final ModelPart rightPaddle;

    /**
     * The names must match those given in createBoat, createRaft and addPaddles; a missing child
     * makes getChild fail here.
     */
    EnhancedBoatDetailModel(ModelPart root) {
        super(root);
        hull = root.getChild("hull");
        seats = root.getChild("seats");
        ropes = root.getChild("ropes");
        fittings = root.getChild("fittings");
        lantern = root.getChild("lantern");
        leftPaddle = root.getChild("left_paddle");
        rightPaddle = root.getChild("right_paddle");
    }

    @Override
    public void setupAnim(BoatRenderState state) {
        // The config is read on each call, so toggling a feature changes the drawn model without
        // rebuilding the layers.
        BetterBoatsConfig config = BetterBoatsClient.config();
        boolean enabled = config.enabled;

        hull.visible = enabled && config.enhancedHull;
        seats.visible = enabled && config.betterSeats;
        ropes.visible = enabled && config.ropes;
        fittings.visible = enabled && config.metalFittings;
        lantern.visible = enabled && config.lanterns;
        leftPaddle.visible = enabled && config.paddleDetails;
        rightPaddle.visible = enabled && config.paddleDetails;

        // Mirror the vanilla paddle animation so the accents follow the rowing phase.
        if (leftPaddle.visible) {
            // Both paddles share one flag, so testing leftPaddle covers both; while hidden they
            // keep whatever pose they last had.
            animatePaddle(leftPaddle, state.rowingTimeLeft, false);
            animatePaddle(rightPaddle, state.rowingTimeRight, true);
        }
    }

    /**
     * Both progress values map a sine wave onto [0, 1]; pitch lerps between -60 and -15 degrees
     * and yaw, with the wave shifted by one radian, between -45 and 45 degrees. At rowingTime 0
     * pitch progress is 0.5, giving about -0.654 rad, and yaw progress is (sin 1 + 1) / 2 ≈ 0.921,
     * giving about 0.661 rad.
     */
    private static void animatePaddle(ModelPart paddle, float rowingTime, boolean right) {
        float pitchProgress = (Mth.sin(-rowingTime) + 1.0F) * 0.5F;
        float yawProgress = (Mth.sin(-rowingTime + 1.0F) + 1.0F) * 0.5F;
        paddle.xRot = Mth.clampedLerp(pitchProgress, -1.0471976F, -0.2617994F);
        paddle.yRot = Mth.clampedLerp(yawProgress, -0.7853982F, 0.7853982F);
        if (right) {
            // This overwrites the rest yaw of PI that addPaddles gives the right paddle, so PI -
            // yRot swings the right paddle as a mirror of the left; zRot stays at its rest value
            // of PI/16 for both.
            paddle.yRot = Mth.PI - paddle.yRot;
        }
    }

    static LayerDefinition createBoatLayer() {
        return createBoat(false);
    }

    static LayerDefinition createChestBoatLayer() {
        return createBoat(true);
    }

    static LayerDefinition createRaftLayer() {
        return createRaft(false);
    }

    static LayerDefinition createChestRaftLayer() {
        return createRaft(true);
    }

    private static LayerDefinition createBoat(boolean chest) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition hull = emptyGroup(root, "hull");
        PartDefinition seats = emptyGroup(root, "seats");
        PartDefinition ropes = emptyGroup(root, "ropes");
        PartDefinition fittings = emptyGroup(root, "fittings");
        PartDefinition lantern = emptyGroup(root, "lantern");

        addBoatRim(hull);
        addBoatInterior(hull, chest);
        // Chest boats differ from plain boats in having two ribs instead of three, the chest frame
        // and a single seat.
        if (chest) addBoatChestFrame(hull, 2.55F);

        // Chest boats get a single open seat; regular boats have a front and a rear seat.
        if (chest) addSeat(seats, "open_seat", 5.0F, 6.35F, -2.35F);
        else {
            addSeat(seats, "front_seat", -7.0F, -8.35F, -2.35F);
            addSeat(seats, "rear_seat", 5.0F, 6.35F, -2.35F);
        }
        addBoatRopes(ropes);
        addBoatFittings(fittings);
        // Anchoring the lantern at y -3.45 puts its post base at the same height as the rim rails.
        addLantern(lantern, 12.0F, -3.45F);
        // Boats pivot their paddles at y -5 and rafts at -4; both use x 3, matching the oarlocks.
        addPaddles(root, -5.0F);
        return LayerDefinition.create(mesh, TEXTURE_SIZE, TEXTURE_SIZE);
    }

    private static LayerDefinition createRaft(boolean chest) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition hull = emptyGroup(root, "hull");
        PartDefinition seats = emptyGroup(root, "seats");
        PartDefinition ropes = emptyGroup(root, "ropes");
        PartDefinition fittings = emptyGroup(root, "fittings");
        PartDefinition lantern = emptyGroup(root, "lantern");

        addRaftStructure(hull, chest);
        // The raft chest frame sits at y -2.55, the opposite sign of the boat's 2.55.
        if (chest) addRaftChestFrame(hull, -2.55F);

        // Chest rafts get a single open seat; regular rafts have a front and a rear seat.
        if (chest) addRaftSeat(seats, "open_seat", 5.0F, 6.25F, -2.55F);
        else {
            addRaftSeat(seats, "front_seat", -6.0F, -7.25F, -2.55F);
            addRaftSeat(seats, "rear_seat", 5.0F, 6.25F, -2.55F);
        }
        addRaftLashings(ropes);
        addRaftFittings(fittings);
        addLantern(lantern, 11.5F, -2.65F);
        // Chest and plain rafts differ in the chest frame, a shorter centre spine and a single
        // seat.
        addPaddles(root, -4.0F);
        return LayerDefinition.create(mesh, TEXTURE_SIZE, TEXTURE_SIZE);
    }

    /**
     * Groups carry no cubes and sit at PartPose.ZERO, so their children's offsets are effectively
     * in root space. addOrReplaceChild replaces on a repeated name, so names within one group must
     * stay unique or the later part wins.
     */
    private static PartDefinition emptyGroup(PartDefinition root, String name) {
        return root.addOrReplaceChild(name, CubeListBuilder.create(), PartPose.ZERO);
    }

    private static void addBoatRim(PartDefinition hull) {
        // Each side rail is a straight centre piece with angled pieces towards bow and stern.
        addTaperedRimSide(hull, "left", 1.0F);
        // side 1 puts a rail at positive z and -1 at negative z.
        addTaperedRimSide(hull, "right", -1.0F);

        // Close the rim in front of the bow and behind the stern.
        hull.addOrReplaceChild("bow_rim",
                CubeListBuilder.create().texOffs(0, 8).addBox(-0.30F, -0.325F, -6.90F, 0.60F, 0.65F, 13.80F),
                PartPose.offset(15.30F, -3.45F, 0.0F));
        // The bow and stern rims at x ±15.30 close the hull just beyond the outer ends of the
        // angled pieces, which reach x ±14.90 before rotation.
        hull.addOrReplaceChild("stern_rim",
                CubeListBuilder.create().texOffs(0, 8).addBox(-0.30F, -0.325F, -6.90F, 0.60F, 0.65F, 13.80F),
                PartPose.offset(-15.30F, -3.45F, 0.0F));
    }

    /**
     * The 18-long centre rail spans x -9 to 9, and each 5.9-long angled piece is centred at x
     * ±11.95, so its inner end starts at 11.95 - 2.95 = 9.00 where the centre rail stops. Bow and
     * stern yaw have opposite signs; for side 1, 0.32 and -0.32 rad both swing the piece's outer
     * end towards z = 0, and side -1 flips both.
     */
    private static void addTaperedRimSide(PartDefinition hull, String sideName, float side) {
        hull.addOrReplaceChild(sideName + "_center_rim",
                CubeListBuilder.create().texOffs(0, 0).addBox(-9.00F, -0.35F, -0.40F, 18.0F, 0.70F, 0.80F),
                PartPose.offset(0.0F, -3.45F, side * 9.00F));
        float bowYaw = side * 0.32F;
        float sternYaw = -side * 0.32F;
        hull.addOrReplaceChild(sideName + "_bow_rim",
                CubeListBuilder.create().texOffs(0, 4).addBox(-2.95F, -0.30F, -0.35F, 5.90F, 0.60F, 0.70F),
                PartPose.offsetAndRotation(11.95F, -3.45F, side * 8.72F, 0.0F, bowYaw, 0.0F));
        hull.addOrReplaceChild(sideName + "_stern_rim",
                CubeListBuilder.create().texOffs(0, 4).addBox(-2.95F, -0.30F, -0.35F, 5.90F, 0.60F, 0.70F),
                PartPose.offsetAndRotation(-11.95F, -3.45F, side * 8.72F, 0.0F, sternYaw, 0.0F));
    }

    private static void addBoatInterior(PartDefinition hull, boolean chest) {
        hull.addOrReplaceChild("left_inner_stringer",
                CubeListBuilder.create().texOffs(0, 54).addBox(-10.50F, -0.25F, -0.25F, 21.0F, 0.5F, 0.5F),
                PartPose.offset(0.0F, 0.15F, 7.45F));
        hull.addOrReplaceChild("right_inner_stringer",
                CubeListBuilder.create().texOffs(0, 54).addBox(-10.50F, -0.25F, -0.25F, 21.0F, 0.5F, 0.5F),
                PartPose.offset(0.0F, 0.15F, -7.45F));
        // Chest boats get two ribs, regular boats three.
        int[] ribPositions = chest ? new int[] {0, 8} : new int[] {-8, 0, 8};
        // Plain boats place ribs at x -8, 0 and 8, and chest boats only at 0 and 8.
        for (int x : ribPositions) addBoatRib(hull, x);
    }

    private static void addBoatRib(PartDefinition hull, int x) {
        // Adding 8 keeps rib names non-negative, so x -8 becomes rib_0 and x 8 becomes rib_16.
        // Each rib is two halves tilted ±0.12 rad about x: the left runs from z 0.06 towards
        // positive z and the right mirrors it towards negative z.
        String name = "rib_" + (x + 8);
        hull.addOrReplaceChild(name + "_left",
                CubeListBuilder.create().texOffs(0, 58).addBox(-0.28F, -0.25F, 0.06F, 0.56F, 0.5F, 6.49F),
                PartPose.offsetAndRotation(x, 2.15F, 0.0F, 0.12F, 0.0F, 0.0F));
        hull.addOrReplaceChild(name + "_right",
                CubeListBuilder.create().texOffs(0, 58).addBox(-0.28F, -0.25F, -6.55F, 0.56F, 0.5F, 6.49F),
                PartPose.offsetAndRotation(x, 2.15F, 0.0F, -0.12F, 0.0F, 0.0F));
    }

    /**
     * With length 12 centred at x -8, the side rails span x -14 to -2, between the front rail at
     * -1.55 and the rear rail at -14.45.
     */
    private static void addBoatChestFrame(PartDefinition hull, float y) {
        // Chest boats get side and front rails plus a rear rail at the stern.
        addChestSideAndFrontRails(hull, y, -8.0F, 12.0F);
        hull.addOrReplaceChild("chest_frame_rear",
                CubeListBuilder.create().texOffs(48, 58).addBox(-0.25F, -0.30F, -6.70F, 0.50F, 0.60F, 13.40F),
                PartPose.offset(-14.45F, y, 0.0F));
    }

    private static void addRaftChestFrame(PartDefinition hull, float y) {
        // Chest rafts get only the side and front rails, sized for the raft deck.
        addChestSideAndFrontRails(hull, y, -7.35F, 10.7F);
    }

    /**
     * Side rails are centred on their offset, since each box starts at -length / 2, so centerX and
     * length set the span alone. The front rail stays at x -1.55 for every variant; for rafts,
     * -7.35 ± 5.35 spans x -12.7 to -2.0.
     */
    private static void addChestSideAndFrontRails(PartDefinition hull, float y, float centerX, float length) {
        hull.addOrReplaceChild("chest_frame_left",
                CubeListBuilder.create().texOffs(48, 54).addBox(-length * 0.5F, -0.30F, -0.28F, length, 0.60F, 0.56F),
                PartPose.offset(centerX, y, 6.45F));
        hull.addOrReplaceChild("chest_frame_right",
                CubeListBuilder.create().texOffs(48, 54).addBox(-length * 0.5F, -0.30F, -0.28F, length, 0.60F, 0.56F),
                PartPose.offset(centerX, y, -6.45F));
        hull.addOrReplaceChild("chest_frame_front",
                CubeListBuilder.create().texOffs(48, 58).addBox(-0.25F, -0.30F, -6.70F, 0.50F, 0.60F, 13.40F),
                PartPose.offset(-1.55F, y, 0.0F));
    }

    /**
     * The backrest sits at the seat's outer edge: 5 + 1.3 = 6.3 next to 6.35 for the rear seat,
     * and -7 - 1.3 = -8.3 next to -8.35 for the front. Its box spans 1.25 towards negative y from
     * a point 0.1 off the seat.
     */
    private static void addSeat(PartDefinition seats, String name, float x, float backrestX, float y) {
        seats.addOrReplaceChild(name,
                CubeListBuilder.create().texOffs(0, 34).addBox(-1.30F, -0.30F, -6.30F, 2.60F, 0.60F, 12.60F),
                PartPose.offset(x, y, 0.0F));
        seats.addOrReplaceChild(name + "_backrest",
                CubeListBuilder.create().texOffs(32, 34).addBox(-0.22F, -1.25F, -5.10F, 0.44F, 1.25F, 10.20F),
                PartPose.offset(backrestX, y + 0.10F, 0.0F));
    }

    /**
     * Raft seats are thinner and their backrests shorter; the edges line up exactly here, with 5 +
     * 1.25 = 6.25 and -6 - 1.25 = -7.25 matching backrestX.
     */
    private static void addRaftSeat(PartDefinition seats, String name, float x, float backrestX, float y) {
        seats.addOrReplaceChild(name,
                CubeListBuilder.create().texOffs(0, 34).addBox(-1.25F, -0.225F, -6.15F, 2.50F, 0.45F, 12.30F),
                PartPose.offset(x, y, 0.0F));
        seats.addOrReplaceChild(name + "_backrest",
                CubeListBuilder.create().texOffs(32, 34).addBox(-0.20F, -0.80F, -4.90F, 0.40F, 0.80F, 9.80F),
                PartPose.offset(backrestX, y + 0.08F, 0.0F));
    }

    /**
     * The ties sit at x ±10.80 and z ±9.00 near the ends of the centre rails. The cleat lines sit
     * at x -1, where addCleats places the cleats.
     */
    private static void addBoatRopes(PartDefinition ropes) {
        addRailTie(ropes, "bow_left_tie", 10.80F, 9.00F);
        addRailTie(ropes, "bow_right_tie", 10.80F, -9.00F);
        addRailTie(ropes, "stern_left_tie", -10.80F, 9.00F);
        addRailTie(ropes, "stern_right_tie", -10.80F, -9.00F);
        addCleatLine(ropes, "left_cleat_line", 9.00F);
        addCleatLine(ropes, "right_cleat_line", -9.00F);
    }

    private static void addRailTie(PartDefinition ropes, String name, float x, float z) {
        ropes.addOrReplaceChild(name,
                CubeListBuilder.create().texOffs(64, 0).addBox(-0.22F, -0.20F, -0.62F, 0.44F, 0.40F, 1.24F),
                PartPose.offset(x, -3.88F, z));
    }

    private static void addCleatLine(PartDefinition ropes, String name, float z) {
        ropes.addOrReplaceChild(name,
                CubeListBuilder.create().texOffs(88, 48).addBox(-1.35F, -0.16F, -0.16F, 2.70F, 0.32F, 0.32F),
                PartPose.offset(-1.0F, -3.92F, z));
    }

    /**
     * Oarlocks and cleats are placed in left and right pairs; the brackets mark the four corners
     * at x ±13.30.
     */
    private static void addBoatFittings(PartDefinition fittings) {
        addOarlocks(fittings, -4.15F, 9.55F);
        addCleats(fittings, -3.72F, 9.25F);
        addBracket(fittings, "bow_left_bracket", 13.30F, -3.95F, 8.25F);
        addBracket(fittings, "bow_right_bracket", 13.30F, -3.95F, -8.25F);
        addBracket(fittings, "stern_left_bracket", -13.30F, -3.95F, 8.25F);
        addBracket(fittings, "stern_right_bracket", -13.30F, -3.95F, -8.25F);
    }

    /**
     * The side edges, 25 long at z ±9.45, and the front and rear edges, 17.8 across at x ±13.35,
     * frame the raft deck.
     */
    private static void addRaftStructure(PartDefinition hull, boolean chest) {
        // Thin edge bindings around the raft deck.
        hull.addOrReplaceChild("left_edge",
                CubeListBuilder.create().texOffs(0, 0).addBox(-12.50F, -0.30F, -0.40F, 25.0F, 0.60F, 0.80F),
                PartPose.offset(0.0F, -2.65F, 9.45F));
        hull.addOrReplaceChild("right_edge",
                CubeListBuilder.create().texOffs(0, 0).addBox(-12.50F, -0.30F, -0.40F, 25.0F, 0.60F, 0.80F),
                PartPose.offset(0.0F, -2.65F, -9.45F));
        hull.addOrReplaceChild("front_edge",
                CubeListBuilder.create().texOffs(0, 8).addBox(-0.40F, -0.30F, -8.90F, 0.80F, 0.60F, 17.80F),
                PartPose.offset(13.35F, -2.65F, 0.0F));
        hull.addOrReplaceChild("rear_edge",
                CubeListBuilder.create().texOffs(0, 8).addBox(-0.40F, -0.30F, -8.90F, 0.80F, 0.60F, 17.80F),
                PartPose.offset(-13.35F, -2.65F, 0.0F));

        if (chest) {
            // Chest rafts get a shorter spine that stops short of the chest area.
            hull.addOrReplaceChild("center_spine",
                    CubeListBuilder.create().texOffs(0, 54).addBox(-6.35F, -0.15F, -0.15F, 12.7F, 0.3F, 0.3F),
                    PartPose.offset(5.15F, -2.75F, 0.0F));
        } else {
            hull.addOrReplaceChild("center_spine",
                    CubeListBuilder.create().texOffs(0, 54).addBox(-11.50F, -0.15F, -0.15F, 23.0F, 0.3F, 0.3F),
                    PartPose.offset(0.0F, -2.75F, 0.0F));
        }
    }

    private static void addRaftLashings(PartDefinition ropes) {
        // Each lashing is 18.9 long in z, enough to cross from one side edge at z 9.45 to the
        // other.
        ropes.addOrReplaceChild("front_lashing",
                CubeListBuilder.create().texOffs(64, 0).addBox(-0.22F, -0.18F, -9.45F, 0.44F, 0.36F, 18.9F),
                PartPose.offset(9.00F, -3.18F, 0.0F));
        ropes.addOrReplaceChild("rear_lashing",
                CubeListBuilder.create().texOffs(64, 0).addBox(-0.22F, -0.18F, -9.45F, 0.44F, 0.36F, 18.9F),
                PartPose.offset(-9.00F, -3.18F, 0.0F));
    }

    /**
     * Rafts reuse the bracket cube for their pegs and have no cleats.
     */
    private static void addRaftFittings(PartDefinition fittings) {
        addOarlocks(fittings, -3.20F, 9.65F);
        addBracket(fittings, "front_left_peg", 11.50F, -3.00F, 8.50F);
        addBracket(fittings, "front_right_peg", 11.50F, -3.00F, -8.50F);
    }

    /**
     * The oarlocks sit at x 3, the same x as the paddle pivots, at z = ±sideZ.
     */
    private static void addOarlocks(PartDefinition fittings, float y, float sideZ) {
        fittings.addOrReplaceChild("left_oarlock",
                CubeListBuilder.create().texOffs(64, 24).addBox(-0.55F, -0.30F, -0.30F, 1.10F, 0.60F, 0.60F),
                PartPose.offset(3.0F, y, sideZ));
        fittings.addOrReplaceChild("right_oarlock",
                CubeListBuilder.create().texOffs(64, 24).addBox(-0.55F, -0.30F, -0.30F, 1.10F, 0.60F, 0.60F),
                PartPose.offset(3.0F, y, -sideZ));
    }

    private static void addCleats(PartDefinition fittings, float y, float sideZ) {
        addBracket(fittings, "left_cleat", -1.0F, y, sideZ);
        addBracket(fittings, "right_cleat", -1.0F, y, -sideZ);
    }

    /**
     * One 1 by 0.5 by 0.5 cube, always with the same texture region, serves for boat brackets,
     * cleats and raft pegs.
     */
    private static void addBracket(PartDefinition fittings, String name, float x, float y, float z) {
        fittings.addOrReplaceChild(name,
                CubeListBuilder.create().texOffs(80, 24).addBox(-0.50F, -0.25F, -0.25F, 1.0F, 0.5F, 0.5F),
                PartPose.offset(x, y, z));
    }

    private static void addLantern(PartDefinition lantern, float x, float anchorY) {
        // A post rising from the anchor, a hook at its top and the lamp hanging from the hook.
        lantern.addOrReplaceChild("post",
                CubeListBuilder.create().texOffs(96, 0).addBox(-0.25F, -3.60F, -0.25F, 0.50F, 3.60F, 0.50F),
                PartPose.offset(x, anchorY, 0.0F));
        lantern.addOrReplaceChild("hook",
                CubeListBuilder.create().texOffs(100, 0).addBox(-0.25F, -0.25F, -0.25F, 1.65F, 0.50F, 0.50F),
                PartPose.offset(x, anchorY - 3.60F, 0.0F));
        // The hook spans y anchorY - 3.85 to anchorY - 3.35 and reaches x + 1.40. The lamp,
        // centred at x + 1.15, starts at the hook's lower face and extends 2.2 in positive y.
        lantern.addOrReplaceChild("lamp",
                CubeListBuilder.create().texOffs(104, 0).addBox(-1.10F, 0.0F, -1.10F, 2.20F, 2.20F, 2.20F),
                PartPose.offset(x + 1.15F, anchorY - 3.35F, 0.0F));
    }

    /**
     * Both paddles pivot at x 3 and z ±9 with a PI/16 roll; setupAnim later overwrites xRot and
     * yRot but leaves this roll in place.
     */
    private static void addPaddles(PartDefinition root, float pivotY) {
        root.addOrReplaceChild("left_paddle", paddleAccents(false),
                PartPose.offsetAndRotation(3.0F, pivotY, 9.0F, 0.0F, 0.0F, Mth.PI / 16.0F));
        root.addOrReplaceChild("right_paddle", paddleAccents(true),
                PartPose.offsetAndRotation(3.0F, pivotY, -9.0F, 0.0F, Mth.PI, Mth.PI / 16.0F));
    }

    private static CubeListBuilder paddleAccents(boolean right) {
        // The blade plate spans x -0.97 to -0.031 on the left and 0.031 to 0.97 on the right,
        // mirror images across x = 0. The first cube is a collar near the pivot, and the plate
        // sits about 15 units out along z.
        float bladeX = right ? 0.031F : -0.97F;
        return CubeListBuilder.create()
                .texOffs(64, 40).addBox(-0.75F, 0.15F, -5.35F, 1.5F, 1.7F, 0.39F)
                .texOffs(72, 62).addBox(bladeX, -2.7F, 14.96F, 0.939F, 5.40F, 0.69F);
    }
}
