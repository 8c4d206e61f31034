// Stand-in for the create_submarine mod: only the query the mod calls.
package com.maxenonyme.createsubmarine.submarine.compartment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class CompartmentTracker {
    /** The sealed compartments of each level, as boxes. */
    public static final Map<Level, List<AABB>> SEALED = new HashMap<>();

    public static boolean isInSealedExact(Level level, Vec3 point) {
        return SEALED.getOrDefault(level, List.of()).stream().anyMatch(box -> box.contains(point));
    }
}
