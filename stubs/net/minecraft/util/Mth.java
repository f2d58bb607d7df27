// Stand-in for Minecraft: the math helpers the mod calls.
package net.minecraft.util;

public final class Mth {
    public static final float PI = (float) Math.PI;

    private Mth() {}

    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    /** Wraps an angle into [-180, 180). */
    public static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        }
        if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }
        return wrapped;
    }

    public static boolean equal(float a, float b) {
        return Math.abs(b - a) < 1.0E-5F;
    }

    /** Linear interpolation from start to end, with delta held to [0, 1]. */
    public static float clampedLerp(float delta, float start, float end) {
        if (delta < 0.0F) {
            return start;
        }
        return delta > 1.0F ? end : start + delta * (end - start);
    }
}
