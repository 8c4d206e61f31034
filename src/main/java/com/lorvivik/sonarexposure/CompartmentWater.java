/*
 * Decides whether a point lies inside a sealed submarine compartment by calling that mod's static
 * query through reflection, so nothing here links against its classes when it is absent. The
 * method handle is resolved once, when the class loads, and only when the mod is loaded. After the
 * first failed call it is cleared, and every later check answers false. `submerged` combines
 * vanilla eye-in-water with this check.
 */
package com.lorvivik.sonarexposure;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Method;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;

/** Adapter that hides Deep Seas' classes whenever that mod is unavailable. */
public final class CompartmentWater {
    /**
     * Volatile so that clearing it after a failure in one thread is seen by the others.
     */
    private static volatile Method sealed = findQuery();

    private static Method findQuery() {
        // When the mod is absent, no reflection is attempted and the lookup stays disabled.
        if (!ModList.get().isLoaded("create_submarine")) {
            return null;
        }

        try {
            final var tracker = Class.forName("com.maxenonyme.createsubmarine"
                    + ".submarine.compartment.CompartmentTracker");
            return tracker.getMethod("isInSealedExact", Level.class, Vec3.class);
        } catch (ReflectiveOperationException | LinkageError reason) {
            LogUtils.getLogger().warn("Deep Seas compartment lookup unavailable; using fluid checks", reason);
            return null;
        }
    }

    /** True inside a sealed Deep Seas compartment; false whenever the lookup is unavailable or fails. */
    public static boolean isDry(Level level, Vec3 point) {
        // The field is read once, so a concurrent reset cannot turn it null between the check and
        // the call.
        final var query = sealed;
        if (query == null) {
            return false;
        }

        try {
            // The query is static, so the receiver is null; the boxed result is unboxed to a
            // primitive.
            return (boolean) query.invoke(null, level, point);
        } catch (ReflectiveOperationException | LinkageError reason) {
            // A single failure disables the lookup for the rest of the run.
            sealed = null;
            LogUtils.getLogger().warn("Disabling the failed Deep Seas compartment lookup", reason);
            return false;
        }
    }

    public static boolean submerged(LivingEntity entity) {
        // Water that is inside a sealed compartment does not count as submerged.
        return entity.isEyeInFluid(FluidTags.WATER) && !isDry(entity.level(), entity.getEyePosition());
    }

    private CompartmentWater() {}
}
