/*
 * Turns an effective sensor count into a damage radius, an audible radius extended by the warning
 * distance, and a peak damage. The distance falloffs apply a smoothstep to the linear remainder.
 */
package com.lorvivik.sonarexposure;

/** Radius and damage model of one sonar ping. */
public record PulseProfile(double radius, double audibleRadius, double peakDamage) {
    public static PulseProfile of(int sensors, int minimum, double scale, double radiusCap,
                                  double multiplier, double damageCap, double warning) {
        final double root = Math.sqrt(Math.max(0, sensors));
        // Below the minimum, the radius is 0. For example, 16 sensors at scale 3 give 12 blocks,
        // capped by `radiusCap`.
        final double radius = sensors < minimum ? 0.0D : Math.min(radiusCap, root * scale);
        final double peak = radius == 0.0D ? 0.0D
                : Math.min(damageCap, Math.max(1.0D, root - 1.0D) * multiplier);
        return new PulseProfile(radius, radius + warning, peak);
    }

    public float effectAt(double distance) {
        return falloff(distance, radius);
    }

    public float soundAt(double distance) {
        return falloff(distance, audibleRadius);
    }

    private static float falloff(double distance, double end) {
        // A zero radius gives zero instead of dividing by zero.
        if (end <= 0.0D) return 0.0F;
        final double linear = Math.clamp(1.0D - distance / end, 0.0D, 1.0D);
        return (float) (linear * linear * (3.0D - 2.0D * linear));
    }
}
