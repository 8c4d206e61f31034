/*
 * Drives the mod end to end through Example: load runs once in @BeforeAll, then each test builds
 * its own pool level, places players and calls Exposure.emit or Example.frame. It then checks the
 * pings received, health, sounds and draws. The loaded container, Settings and the Minecraft
 * singleton with its sound engine are shared by all tests, so state left by one test can show up
 * in the next. For that reason the client test counts only the sounds played after its ping, and
 * the shield test restores SHIELD at once.
 */
package com.lorvivik.sonarexposure;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.lorvivik.sonarexposure.mixin.SoundEngineMixin;
import example.Example;

import com.maxenonyme.createsubmarine.submarine.compartment.CompartmentTracker;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The jobs, through the host steps of the README's example. */
class JobsTest {
    static final List<Vec3> SENSORS = List.of(new Vec3(2, 5, 2), new Vec3(3, 5, 2), new Vec3(2, 5, 3), new Vec3(3, 5, 3));

    @BeforeAll
    static void load() throws Exception {
        Example.load();
    }

    @Test
    void loadsSoundsPayloadAndConfigScreen() throws Exception {
        assertEquals(SonarExposure.id("recovery"), SonarExposure.RECOVERY.get().getLocation());
        assertEquals("1", RegisterPayloadHandlersEvent.CHANNELS.get(SonarExposure.id("ping")).version());
        var container = Example.load();
        var screen = (ConfigurationScreen) container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
        // Each option string starts with its config type, so these two checks show that both the
        // SERVER and the CLIENT config reached the screen.
        assertTrue(screen.options.contains("SERVER minimumSensors = 4"));
        assertTrue(screen.options.contains("CLIENT screenRefraction = true"));
    }

    @Test
    void pingDamagesAndWarnsSubmergedPlayers() {
        var level = Example.pool();
        var near = new ServerPlayer(level, new Vec3(5, 4, 2));
        var far = new ServerPlayer(level, new Vec3(15, 4, 2));
        var creative = new ServerPlayer(level, new Vec3(5, 4, 4));
        creative.creative = true;
        var spectator = new ServerPlayer(level, new Vec3(5, 4, 5));
        spectator.spectator = true;
        var walled = new ServerPlayer(level, new Vec3(22, 4, 2));
        var dry = new ServerPlayer(level, new Vec3(5, 17, 2));
        Exposure.emit(level, SENSORS, 4, (s, e) -> true);
        assertTrue(near.getHealth() < 20);
        assertEquals("sonarexposure.sonar", near.lastDamage.type().value().msgId());
        // far is within hearing but not harm: its ping has exposure 0 and a positive sound value,
        // and its health stays at 20.
        var ping = (PingPayload) far.received.getFirst();
        assertEquals(0, ping.exposure());
        assertTrue(ping.sound() > 0);
        assertEquals(20, far.getHealth());
        assertEquals(1, creative.received.size());
        assertEquals(20, creative.getHealth());
        // Spectator mode, the wall at x = 20 and the air above the water each keep a player from
        // getting any ping.
        assertTrue(spectator.received.isEmpty() && walled.received.isEmpty() && dry.received.isEmpty());
        // Settings is static and shared, so SHIELD is switched back before the assertion, which
        // could otherwise fail and leave it off for other tests.
        Settings.SHIELD.set(false);
        Exposure.emit(level, SENSORS, 4, (s, e) -> true);
        Settings.SHIELD.set(true);
        assertEquals(1, walled.received.size());
        Exposure.emit(level, SENSORS, 0, (s, e) -> true);
        assertEquals(2, near.received.size());
    }

    @Test
    void drySensorsDoNotCount() {
        var level = Example.pool();
        var player = new ServerPlayer(level, new Vec3(5, 4, 2));
        Exposure.emit(level, List.of(new Vec3(2, 20, 2)), 4, (s, e) -> true);
        // Unloading (2, 5, 2) leaves only three of the four SENSORS in loaded water, and this emit
        // must reach nobody either.
        level.unload(new BlockPos(2, 5, 2));
        Exposure.emit(level, SENSORS, 4, (s, e) -> true);
        assertTrue(player.received.isEmpty());
        var sealed = Example.pool();
        var swimmer = new ServerPlayer(sealed, new Vec3(5, 4, 2));
        // The box encloses all four SENSORS but not the swimmer at x = 5, so sensors inside a
        // sealed compartment do not count.
        CompartmentTracker.SEALED.put(sealed, List.of(new AABB(new Vec3(0, 0, 0), new Vec3(4, 8, 4))));
        Exposure.emit(sealed, SENSORS, 4, (s, e) -> true);
        assertTrue(swimmer.received.isEmpty());
    }

    @Test
    void codecRoundTripsEveryField() throws Exception {
        var field = PingPayload.class.getDeclaredField("CODEC");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        var codec = (StreamCodec<RegistryFriendlyByteBuf, PingPayload>) field.get(null);
        // Each field gets a distinct non-default value, one of them negative, so a dropped or
        // swapped field changes the decoded record.
        var ping = new PingPayload(Level.NETHER.location(), 1.5, -2, 3e6, 7, 0.25F, 0.5F);
        var buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        codec.encode(buffer, ping);
        assertEquals(ping, codec.decode(buffer));
    }

    @Test
    void clientPulsePlaysDucksAndStops() {
        var mc = Minecraft.getInstance();
        var level = Example.pool();
        var player = new ServerPlayer(level, new Vec3(5, 4, 2));
        player.getInventory().items.add(new ItemStack(Example.COMPUTER));
        mc.level = level;
        mc.player = player;
        var engine = mc.getSoundManager().engine;
        // played keeps the sounds of earlier tests on the shared client, so only the sounds added
        // after this size count.
        int before = engine.played.size();
        Exposure.emit(level, SENSORS, 4, (s, e) -> true);
        var graphics = Example.frame(level);
        var ids = engine.played.subList(before, engine.played.size()).stream().map(s -> s.location().path()).toList();
        assertEquals(List.of("far_echo", "temple_thump", "pressure_hit", "computer_alert"), ids);
        assertTrue(graphics.drawn.contains("text SONAR EXPOSURE 206 203 fff2ca87"));
        // The second frame draws the temple pressure overlay and ends the post chain with
        // sonarexposure:copy.
        var overlay = Example.frame(level);
        assertTrue(overlay.drawn.stream().anyMatch(line -> line.startsWith("blit sonarexposure:textures/gui/temple_pressure.png")));
        assertTrue(mc.getMainRenderTarget().drawn.getLast().startsWith("sonarexposure:copy"));
        float gain = gain();
        assertTrue(gain < 1);
        // The mixin is called directly on a 0.5 return value and must scale it by the same gain
        // that PulseEffects reports, applied here to WEATHER.
        var volume = new CallbackInfoReturnable<Float>("getVolume", true, 0.5F);
        new SoundEngineMixin().duck(SoundSource.WEATHER, volume);
        assertEquals(0.5F * gain, volume.getReturnValue());
        // Leaving the water stops every sound on the next frame and brings the gain back to 1.
        player.position = new Vec3(5, 17, 2);
        Example.frame(level);
        assertTrue(engine.volumes.isEmpty());
        assertEquals(1, gain());
    }

    private static float gain() {
        return com.lorvivik.sonarexposure.client.PulseEffects.environmentGain(SoundSource.AMBIENT);
    }
}
