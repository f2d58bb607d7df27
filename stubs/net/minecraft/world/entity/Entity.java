// Stand-in for Minecraft: an entity whose state the host sets in plain fields.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;

    private final int id = ++nextId;
    private final EntityType<?> type;
    private final RandomSource random = RandomSource.create(id);
    public int tickCount;
    public float yRot;
    public float yRotO;
    public double x;
    public double y;
    public double z;
    public Vec3 deltaMovement = Vec3.ZERO;
    public boolean inWater;
    public boolean underWater;
    public boolean leashed;
    public String customName;

    protected Entity(EntityType<?> type) {
        this.type = type;
    }

    /** One game tick: the last yaw is kept for interpolation and the entity moves by its motion. */
    public void tick() {
        tickCount++;
        yRotO = yRot;
        x += deltaMovement.x;
        y += deltaMovement.y;
        z += deltaMovement.z;
    }

    public int getId() {
        return id;
    }

    public EntityType<?> getType() {
        return type;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYRot() {
        return yRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public boolean isInWater() {
        return inWater;
    }

    public boolean isUnderWater() {
        return underWater;
    }

    public RandomSource getRandom() {
        return random;
    }
}
