/*
 * Applies one sonar ping on the server. It keeps only the sensor points that touch water and
 * builds a PulseProfile from how many are effective. Each submerged player, and optionally each
 * aquatic mob, near the sensors is then exposed to the closest sensor with a usable path. Players
 * receive a PingPayload with sound and exposure levels, and anything inside the damage radius
 * takes sonar damage scaled by the distance falloff. When hull shielding is on, a block ray trace
 * gates the caller's visibility predicate.
 */
package com.lorvivik.sonarexposure;

import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.neoforge.network.PacketDistributor;

public final class Exposure {
    public static void emit(ServerLevel level, List<Vec3> sensors,
                            int count, BiPredicate<Vec3, Vec3> visible) {
        // `&&` binds tighter than `||`, so this returns when the count is not positive, or when
        // there are no players and mobs are disabled.
        if (count <= 0 || level.players().isEmpty() && !Settings.MOBS.get()) return;

        // With shielding on, the block ray trace runs first, so the caller's predicate is only
        // tested on unobstructed paths.
        final BiPredicate<Vec3, Vec3> path = Settings.SHIELD.get()
                ? (start, target) -> clearPath(level, start, target) && visible.test(start, target)
                : visible;
        final var wetSensors = sensors.stream().filter(point -> touchesWater(level, point)).toList();
        if (wetSensors.isEmpty()) return;

        // The effective count is the smaller of the requested count and the number of wet sensors.
        // For example, a count of 9 with 6 wet sensors uses 6, giving a radius of sqrt(6)*3, about
        // 7.35, with default settings.
        final var profile = PulseProfile.of(
                Math.min(count, wetSensors.size()),
                Settings.MIN_SENSORS.get(), Settings.RADIUS_SCALE.get(), Settings.MAX_RADIUS.get(),
                Settings.MULTIPLIER.get(), Settings.MAX_DAMAGE.get(), Settings.HEARING.get());

        // Bounding box of every wet sensor, grown from a zero-size box at the first one.
        AABB box = new AABB(wetSensors.getFirst(), wetSensors.getFirst());
        for (final var sensor : wetSensors) {
            box = box.minmax(new AABB(sensor, sensor));
        }
        // Inflating by the audible radius plus one keeps every listener that could be reached
        // inside the box, so distant players are skipped cheaply.
        box = box.inflate(profile.audibleRadius() + 1.0D);

        for (final var player : level.players()) {
            if (box.contains(player.getEyePosition()) && !player.isSpectator()) {
                expose(level, player, wetSensors, profile, path);
            }
        }

        // Mobs are only scanned when they are enabled and the ping can do damage, because they
        // receive no packet.
        if (Settings.MOBS.get() && profile.peakDamage() > 0.0D) {
            for (final var mob : level.getEntitiesOfClass(LivingEntity.class, box, Exposure::aquatic)) {
                expose(level, mob, wetSensors, profile, path);
            }
        }
    }

    private static boolean clearPath(ServerLevel level, Vec3 sensor, Vec3 entity) {
        // COLLIDER with Fluid.NONE means only block collision shapes obstruct; water never does.
        final var context = new ClipContext(sensor, entity, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, CollisionContext.empty());
        // A MISS means no block was hit between the sensor and the eye.
        return level.clip(context).getType() == HitResult.Type.MISS;
    }

    /**
     * A mob counts as aquatic by its spawn category alone.
     */
    private static boolean aquatic(LivingEntity entity) {
        final var group = entity.getType().getCategory();
        return group == MobCategory.WATER_CREATURE || group == MobCategory.WATER_AMBIENT
                || group == MobCategory.UNDERGROUND_WATER_CREATURE || group == MobCategory.AXOLOTLS;
    }

    private static boolean touchesWater(ServerLevel level, Vec3 sensor) {
        final var position = BlockPos.containing(sensor);
        // A point inside a sealed compartment is dry even if its block holds water.
        if (CompartmentWater.isDry(level, sensor)) return false;
        if (wet(level, position)) return true;

        // The six face neighbours are checked, so a sensor mounted against water still counts.
        for (final var direction : Direction.values()) {
            if (wet(level, position.relative(direction))) return true;
        }
        return false;
    }

    private static boolean wet(ServerLevel level, BlockPos position) {
        // Unloaded chunks count as dry instead of being read.
        return level.hasChunkAt(position) && level.getFluidState(position).is(FluidTags.WATER);
    }

    private static void expose(ServerLevel level, LivingEntity entity, List<Vec3> sensors,
                               PulseProfile profile, BiPredicate<Vec3, Vec3> visible) {
        if (!entity.isAlive() || !CompartmentWater.submerged(entity)) return;

        final var eye = entity.getEyePosition();
        // Players search out to the audible radius so they hear warning pings beyond the damage
        // radius; mobs only search within the damage radius.
        final double limit = entity instanceof ServerPlayer ? profile.audibleRadius() : profile.radius();
        final var source = closestReachable(eye, sensors, limit * limit, visible);
        if (source == null) return;
        final double distance = source.distanceTo(eye);
        // Exposure uses the damage radius, so beyond it exposure is 0 while the sound level can
        // still be positive.
        final float exposure = profile.effectAt(distance);

        if (entity instanceof ServerPlayer player) {
            PacketDistributor.sendToPlayer(player, new PingPayload(level.dimension().location(),
                    source.x(), source.y(), source.z(), (float) profile.audibleRadius(),
                    profile.soundAt(distance), exposure));
        }

        // For example, a peak of 2 at exposure 0.5 deals 1 health point.
        final var damage = (float) (profile.peakDamage() * exposure);
        // Creative players still receive the packet above but take no damage.
        if (damage <= 0.0F || entity instanceof ServerPlayer player && player.isCreative()) return;
        final var type = level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
                .getHolderOrThrow(SonarExposure.SONAR_DAMAGE);
        // The sensor position is passed to the damage source as its source position.
        entity.hurt(new DamageSource(type, source), damage);
    }

    /**
     * Returns the nearest sensor strictly within the squared limit that the predicate accepts, or
     * null if there is none. The first pass ignores visibility, so the usual case tests the
     * predicate only once. The second pass runs only when that nearest sensor is blocked.
     */
    static Vec3 closestReachable(Vec3 eye, List<Vec3> sensors,
                                 double limitSquared, BiPredicate<Vec3, Vec3> visible) {
        Vec3 nearest = null;
        double least = limitSquared;
        for (final var sensor : sensors) {
            final double distance = sensor.distanceToSqr(eye);
            if (distance < least) {
                least = distance;
                nearest = sensor;
            }
        }
        if (nearest == null || visible.test(nearest, eye)) return nearest;

        Vec3 best = null;
        least = limitSquared;
        for (final var sensor : sensors) {
            final double distance = sensor.distanceToSqr(eye);
            // The identity check skips the sensor that already failed; strict `<` keeps the
            // earlier of two sensors at equal distance.
            if (sensor != nearest && distance < least && visible.test(sensor, eye)) {
                least = distance;
                best = sensor;
            }
        }
        return best;
    }
}
