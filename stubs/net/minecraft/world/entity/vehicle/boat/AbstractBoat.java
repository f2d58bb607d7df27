// Stand-in for Minecraft: a boat or raft, with the paddle times the host sets.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class AbstractBoat extends Entity {
    public float rowingTimeLeft;
    public float rowingTimeRight;

    public AbstractBoat(EntityType<? extends AbstractBoat> type) {
        super(type);
    }
}
