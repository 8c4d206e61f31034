/*
 * Pure response curves that shape a pain pulse over its age in ticks from an intensity in 0..1.
 * `intensity` mixes audibility with exposure, `rebound` gates a second wavefront, and `envelope`
 * blends a smooth tail with attack-and-decay beats, fading out over the last ticks.
 */
package com.lorvivik.sonarexposure;

/** Response curves of the pain pulse. */
public final class PainPulse {
    public static final int REBOUND = 10;
    /**
     * 10 * 4 + 8 = 48 ticks, of which the last 8 fade out.
     */
    public static final int LIFETIME = REBOUND * 4 + 8;

    /** A near stereo event reaches full strength; a distant one remains faint. */
    public static float intensity(float audible, float exposure) {
        // The weights sum to 1, and the square roots lift faint values; for example, exposure 0.25
        // alone contributes 0.7 * 0.5 = 0.35.
        return 0.3F * (float) Math.sqrt(Math.clamp(audible, 0.0F, 1.0F))
                + 0.7F * (float) Math.sqrt(Math.clamp(exposure, 0.0F, 1.0F));
    }

    /** Strength of the second wavefront; zero below an intensity of 0.38. */
    public static float rebound(float intensity) {
        // For example, an intensity of 0.69 gives (0.31 / 0.62) = 0.5.
        return Math.clamp((intensity - 0.38F) / 0.62F, 0.0F, 1.0F);
    }

    /**
     * An attack, a decaying tail and a second wavefront after {@link #REBOUND} ticks.
     * The motion factor blends the steady tail with the rhythmic beats.
     */
    public static float envelope(float intensity, double age, float motion) {
        if (age < 0.0D || age >= LIFETIME || intensity <= 0.0F) return 0.0F;

        final double end = Math.clamp((LIFETIME - age) / 8.0D, 0.0D, 1.0D);
        // The tail's time constant grows from 7 to 20 ticks as intensity rises.
        final double tail = Math.exp(-age / (7.0F + 13.0F * intensity));
        final double primary = beat(age, 1.7D, 4.5D);
        final double second = beat(age - REBOUND, 2.1D, 6.5D);
        final double rhythmic = 0.28D * Math.min(1.0D, age / 2.0D) * tail + 0.79D * primary
                + 0.68D * rebound(intensity) * second;
        final double steady = 0.82D * Math.min(1.0D, age / 4.0D) * tail;

        // A motion of 0 yields only the steady tail and 1 only the rhythmic beats; the blend is
        // capped at 1.
        return (float) (intensity * Math.min(1.0D, steady + motion * (rhythmic - steady)) * end);
    }

    private static double beat(double age, double attack, double decay) {
        if (age <= 0.0D) return 0.0D;
        if (age >= attack) return Math.exp(-(age - attack) / decay);

        final double phase = age / attack;
        // A smoothstep rises from 0 to 1 over the attack and meets the exponential decay at
        // exactly 1, so the beat is continuous.
        return phase * phase * (3.0D - 2.0D * phase);
    }

    private PainPulse() {}
}
