/*
 * Checks the pure rules without a level: PulseProfile's radius, damage and falloff, PainPulse's
 * rebound and envelope, and how Exposure.closestReachable picks a sensor.
 */
package com.lorvivik.sonarexposure;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class RulesTest {
    @Test
    void profileRadiusDamageAndFalloff() {
        // A first argument of 3 gives radius 0, while 100 is capped at 24; at that radius the
        // effect is 0, yet sound still reaches 30 and is gone by 48.
        assertEquals(0, PulseProfile.of(3, 4, 3, 24, 1, 6, 24).radius());
        var capped = PulseProfile.of(100, 4, 3, 24, 1, 6, 24);
        assertEquals(24, capped.radius());
        assertEquals(6, capped.peakDamage());
        assertEquals(0, capped.effectAt(24));
        assertEquals(0, capped.soundAt(48));
        assertTrue(capped.soundAt(30) > 0);
    }

    @Test
    void painPulseReboundAndEnvelope() {
        assertEquals(0, PainPulse.rebound(0.37F));
        assertTrue(PainPulse.rebound(0.7F) > 0);
        assertEquals(0, PainPulse.envelope(1, -1, 1));
        assertEquals(0, PainPulse.envelope(1, 48, 1));
        assertTrue(PainPulse.envelope(1, 47, 0) < PainPulse.envelope(1, 40, 0));
    }

    @Test
    void closestReachablePicksNearestVisibleWithinLimit() {
        var eye = new Vec3(0, 0, 0);
        var near = new Vec3(1, 0, 0);
        var next = new Vec3(2, 0, 0);
        assertSame(near, Exposure.closestReachable(eye, List.of(next, near), 9, (s, e) -> true));
        assertSame(next, Exposure.closestReachable(eye, List.of(next, near), 9, (s, e) -> s != near));
        // A limit of 1 rejects even the sensor at distance 1, so the bound is exclusive.
        assertNull(Exposure.closestReachable(eye, List.of(next, near), 1, (s, e) -> true));
    }
}
