// The README's example: does NeoForge's part (buses, @Mod classes, subscribers, registry, payload and reload events), then one ping on a stand-in world.
package example;

import com.lorvivik.sonarexposure.Exposure;
import com.lorvivik.sonarexposure.SonarExposure;
import com.lorvivik.sonarexposure.client.ClientConfig;
import com.lorvivik.sonarexposure.client.PressureShader;
import com.lorvivik.sonarexposure.client.PulseEffects;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Shared by main and the tests: load sets the mod up once per process, pool builds a fresh level
 * and frame runs one client tick and one GUI frame.
 */
public final class Example {
    public static final Item COMPUTER = new Item();
    private static ModContainer container;

    /** The loader's part, in NeoForge's order; runs once per process. */
    public static synchronized ModContainer load() throws ReflectiveOperationException {
        // Later calls return here at once and post no registration event again.
        if (container != null) return container;
        Stream.of("minecraft", "neoforge", SonarExposure.ID, "create_submarine", "deepdiving").forEach(ModList.get()::add);
        // The marker type limits this mod bus to IModBusEvent events; game events go to
        // NeoForge.EVENT_BUS instead.
        IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        var mod = new ModContainer();
        for (var type : List.of(SonarExposure.class, ClientConfig.class, PulseEffects.class, PressureShader.class)) {
            if (type.isAnnotationPresent(Mod.class)) {
                // Parameters are filled by type: an IEventBus parameter gets the mod bus, and any
                // other type gets the container.
                var constructor = type.getConstructors()[0];
                constructor.newInstance(Stream.of(constructor.getParameterTypes()).map(p -> p == IEventBus.class ? bus : mod).toArray());
            }
            var subscriber = type.getAnnotation(EventBusSubscriber.class);
            // Bus.MOD subscribers join the mod bus and the others join NeoForge.EVENT_BUS, where
            // frame posts its events.
            if (subscriber != null) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? bus : NeoForge.EVENT_BUS).register(type);
        }
        // Another mod's item, as the deepdiving mod would register it.
        BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("deepdiving", "diving_computer"), COMPUTER);
        // These are posted after the item above is registered, so RegisterEvent listeners can
        // already find it.
        bus.post(new RegisterEvent(BuiltInRegistries.SOUND_EVENT));
        bus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        bus.post(new RegisterPayloadHandlersEvent());
        bus.post(new RegisterClientReloadListenersEvent());
        return container = mod;
    }

    /** A pool 32 wide and 16 deep, a solid wall at x = 20 and air above. */
    public static ServerLevel pool() {
        var level = new ServerLevel(Level.OVERWORLD);
        // The wall is filled after the water, so it replaces the x = 20 column: the result is
        // water at y 0 to 15 except for the wall, and air at y 16 to 31.
        level.fill(new BlockPos(0, 0, 0), new BlockPos(31, 15, 31), Level.Block.WATER);
        level.fill(new BlockPos(0, 16, 0), new BlockPos(31, 31, 31), Level.Block.AIR);
        level.fill(new BlockPos(20, 0, 0), new BlockPos(20, 15, 31), Level.Block.SOLID);
        return level;
    }

    /** One client tick and one frame, as the game runs them. */
    public static GuiGraphics frame(Level level) {
        level.gameTime++;
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        var graphics = new GuiGraphics(480, 270);
        // Pre and then Post go to the same canvas, so the draws of both phases land in one drawn
        // list.
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics, new DeltaTracker(0)));
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics, new DeltaTracker(0)));
        return graphics;
    }

    public static void main(String[] args) throws Exception {
        var mod = load();
        System.out.println("Sounds: " + Stream.of(SonarExposure.ECHO, SonarExposure.THUMP, SonarExposure.IMPACT, SonarExposure.RECOVERY, SonarExposure.ALERT).map(h -> h.get().getLocation()).toList());
        RegisterPayloadHandlersEvent.CHANNELS.forEach((id, channel) -> System.out.println("Payload channel: " + id + " version " + channel.version()));
        // The screen comes from the IConfigScreenFactory extension that a mod constructor put on
        // the container; orElseThrow fails if none did.
        var screen = (ConfigurationScreen) mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null);
        screen.options.forEach(option -> System.out.println("  " + option));

        var level = pool();
        // Eight sensors form a 2 by 2 by 2 block in the water at x and z 2 to 3, y 5 to 6; the
        // ninth, at y 28, is in air.
        var sensors = Stream.of(new Vec3(2, 5, 2), new Vec3(3, 5, 2), new Vec3(2, 5, 3), new Vec3(3, 5, 3),
                new Vec3(2, 6, 2), new Vec3(3, 6, 2), new Vec3(2, 6, 3), new Vec3(3, 6, 3), new Vec3(2, 28, 2)).toList();
        // Distances to the nearest sensor: near is about 3.2 and far about 11, walled is past the
        // wall at x = 20, and dry is in the air at y 17.
        var near = new ServerPlayer(level, new Vec3(6, 4, 2));
        var far = new ServerPlayer(level, new Vec3(14, 4, 2));
        var walled = new ServerPlayer(level, new Vec3(24, 4, 2));
        var dry = new ServerPlayer(level, new Vec3(4, 17, 4));
        near.getInventory().items.add(new ItemStack(COMPUTER));
        var mc = Minecraft.getInstance();
        // The client level must be set before any sound plays, because the sound engine times each
        // sound by this level's game time.
        mc.level = level;
        mc.player = near;
        // The visibility check accepts every sensor and eye, so no sensor is ruled out by line of
        // sight.
        Exposure.emit(level, sensors, sensors.size(), (sensor, eye) -> true);
        for (var player : List.of(near, far, walled, dry)) {
            System.out.println("Player at " + player.position + ": received " + player.received + ", health " + player.getHealth());
        }

        var engine = mc.getSoundManager().engine;
        for (int tick = 1; tick <= 14; tick++) {
            // Sounds played before this frame are skipped by slicing played from this size.
            int before = engine.played.size();
            var graphics = frame(level);
            System.out.printf("tick %d ambient gain %.3f%n", tick, PulseEffects.environmentGain(SoundSource.AMBIENT));
            engine.played.subList(before, engine.played.size()).forEach(s -> System.out.printf("  sound %s volume %.3f pitch %.3f%n", s.location(), s.volume(), s.pitch()));
            graphics.drawn.forEach(line -> System.out.println("  draw " + line));
            mc.getMainRenderTarget().drawn.forEach(line -> System.out.println("  shader " + line));
            // The list is cleared so each tick shows only its own passes; the GUI log needs no
            // clearing because frame makes a new canvas.
            mc.getMainRenderTarget().drawn.clear();
        }
        // Moving near up to y 17 takes it out of the water; the tests expect no sound left playing
        // and an ambient gain of 1 after the next frame.
        near.position = new Vec3(6, 17, 2);
        frame(level);
        System.out.printf("Out of the water: %d sounds playing, ambient gain %.3f%n", engine.volumes.size(), PulseEffects.environmentGain(SoundSource.AMBIENT));
    }
}
