// Stand-in for Minecraft: a client level that holds entities and keeps the particles it is given.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;

public final class ClientLevel {
    /** A particle as the level was given it. */
    public record Particle(ParticleOptions type, double x, double y, double z, double xd, double yd, double zd) {}

    private final List<Entity> entities = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public void tick() {
        entities.forEach(Entity::tick);
    }

    public Iterable<Entity> entitiesForRendering() {
        return entities;
    }

    public void addParticle(ParticleOptions type, double x, double y, double z, double xd, double yd, double zd) {
        particles.add(new Particle(type, x, y, z, xd, yd, zd));
    }
}
