// Stand-in for Minecraft: the particle types the mod adds.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType SPLASH = new SimpleParticleType("splash");
    public static final SimpleParticleType FALLING_WATER = new SimpleParticleType("falling_water");

    private ParticleTypes() {}
}
