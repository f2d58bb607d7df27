// Stand-in for Minecraft: the boat and raft entity types.
package net.minecraft.world.entity;

import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

public final class EntityType<T extends Entity> {
    /**
     * Every type here is typed as AbstractBoat, unlike Minecraft, where boats, chest boats, rafts
     * and chest rafts each have their own entity class.
     */
    public static final EntityType<AbstractBoat> OAK_BOAT = new EntityType<>("oak_boat");
    public static final EntityType<AbstractBoat> OAK_CHEST_BOAT = new EntityType<>("oak_chest_boat");
    public static final EntityType<AbstractBoat> SPRUCE_BOAT = new EntityType<>("spruce_boat");
    public static final EntityType<AbstractBoat> SPRUCE_CHEST_BOAT = new EntityType<>("spruce_chest_boat");
    public static final EntityType<AbstractBoat> BIRCH_BOAT = new EntityType<>("birch_boat");
    public static final EntityType<AbstractBoat> BIRCH_CHEST_BOAT = new EntityType<>("birch_chest_boat");
    public static final EntityType<AbstractBoat> JUNGLE_BOAT = new EntityType<>("jungle_boat");
    public static final EntityType<AbstractBoat> JUNGLE_CHEST_BOAT = new EntityType<>("jungle_chest_boat");
    public static final EntityType<AbstractBoat> ACACIA_BOAT = new EntityType<>("acacia_boat");
    public static final EntityType<AbstractBoat> ACACIA_CHEST_BOAT = new EntityType<>("acacia_chest_boat");
    public static final EntityType<AbstractBoat> DARK_OAK_BOAT = new EntityType<>("dark_oak_boat");
    public static final EntityType<AbstractBoat> DARK_OAK_CHEST_BOAT = new EntityType<>("dark_oak_chest_boat");
    public static final EntityType<AbstractBoat> MANGROVE_BOAT = new EntityType<>("mangrove_boat");
    public static final EntityType<AbstractBoat> MANGROVE_CHEST_BOAT = new EntityType<>("mangrove_chest_boat");
    public static final EntityType<AbstractBoat> CHERRY_BOAT = new EntityType<>("cherry_boat");
    public static final EntityType<AbstractBoat> CHERRY_CHEST_BOAT = new EntityType<>("cherry_chest_boat");
    public static final EntityType<AbstractBoat> PALE_OAK_BOAT = new EntityType<>("pale_oak_boat");
    public static final EntityType<AbstractBoat> PALE_OAK_CHEST_BOAT = new EntityType<>("pale_oak_chest_boat");
    public static final EntityType<AbstractBoat> BAMBOO_RAFT = new EntityType<>("bamboo_raft");
    public static final EntityType<AbstractBoat> BAMBOO_CHEST_RAFT = new EntityType<>("bamboo_chest_raft");

    private final String id;

    private EntityType(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
