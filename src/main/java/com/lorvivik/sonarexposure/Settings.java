/*
 * Declares two config specs: server options on builder S, read by `Exposure` for each ping, and
 * client presentation options on builder C. Static fields initialize top down, so every value on a
 * builder must be defined before the matching `build()` call below it. Each range bound clamps
 * what the config file may hold.
 */
package com.lorvivik.sonarexposure;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class Settings {
    /**
     * Every server option must be declared between this builder and `SERVER`.
     */
    private static final ModConfigSpec.Builder S = new ModConfigSpec.Builder();
    public static final ModConfigSpec.IntValue MIN_SENSORS = S
            .comment("Minimum effective sonar sensor count for a damaging ping.")
            .defineInRange("minimumSensors", 4, 1, 512);
    public static final ModConfigSpec.DoubleValue RADIUS_SCALE = S
            .comment("Damage radius equals this value times the square root of the effective sensor count.")
            .defineInRange("radiusScale", 3.0D, 0.0D, 16.0D);
    /**
     * Caps the radius from `radiusScale`; with defaults, 3 * sqrt(n) reaches 24 at 64 sensors.
     */
    public static final ModConfigSpec.DoubleValue MAX_RADIUS = S
            .defineInRange("maximumDamageRadius", 24.0D, 0.0D, 96.0D);
    public static final ModConfigSpec.DoubleValue MAX_DAMAGE = S
            .comment("Minecraft health points; two points equal one heart. Zero disables damage.")
            .defineInRange("maximumDamagePerPing", 6.0D, 0.0D, 40.0D);
    /**
     * Scales a base of max(1, sqrt(n) - 1), so 9 sensors give 2 points at 1.0 before the damage
     * cap.
     */
    public static final ModConfigSpec.DoubleValue MULTIPLIER = S
            .defineInRange("damageMultiplier", 1.0D, 0.0D, 8.0D);
    public static final ModConfigSpec.DoubleValue HEARING = S
            .comment("Additional blocks beyond the damage radius where submerged players can hear the echo.")
            .defineInRange("warningDistance", 24.0D, 0.0D, 96.0D);
    public static final ModConfigSpec.BooleanValue SHIELD = S
            .comment("Block direct exposure when solid collision geometry lies between sensor and swimmer.")
            .define("hullShielding", true);
    /**
     * With this off and no players present, a ping returns before any sensor is checked.
     */
    public static final ModConfigSpec.BooleanValue MOBS = S
            .comment("Expose aquatic mobs as well as players.")
            .define("affectAquaticMobs", false);
    /**
     * Built only after every server value above is defined.
     */
    public static final ModConfigSpec SERVER = S.build();

    /**
     * A separate builder, so these options go to the client config rather than the server one.
     */
    private static final ModConfigSpec.Builder C = new ModConfigSpec.Builder();
    public static final ModConfigSpec.BooleanValue REFRACTION = C
            .define("screenRefraction", true);
    public static final ModConfigSpec.DoubleValue INTENSITY = C
            .defineInRange("visualIntensity", 0.85D, 0.0D, 1.0D);
    public static final ModConfigSpec.BooleanValue REDUCED_MOTION = C
            .comment("Use a gently fading edge tint without pulsing or lens distortion.")
            .define("reducedMotion", false);
    public static final ModConfigSpec.DoubleValue VOLUME = C
            .defineInRange("customSoundVolume", 0.8D, 0.0D, 1.0D);
    public static final ModConfigSpec.BooleanValue DUCK = C
            .comment("Briefly lower environmental audio during a strong pulse.")
            .define("muffleEnvironment", true);
    public static final ModConfigSpec.BooleanValue RING = C
            .define("recoveryTone", true);
    public static final ModConfigSpec.BooleanValue COMPUTER = C
            .define("diveComputerAlert", true);
    /**
     * Built only after every client value above is defined.
     */
    public static final ModConfigSpec CLIENT = C.build();
}
