/*
 * Mod entry point. The constructor attaches the sound register and the payload registration
 * listener to the mod event bus, then registers the server and client config specs. `id`
 * namespaces every resource location used here, for the sounds, the damage type key and the
 * payload type.
 */
package com.lorvivik.sonarexposure;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(SonarExposure.ID)
public final class SonarExposure {
    public static final String ID = "sonarexposure";
    /**
     * A key only; `Exposure` resolves it through `getHolderOrThrow`, which throws if the damage
     * type is missing from the registry.
     */
    static final ResourceKey<DamageType> SONAR_DAMAGE =
            ResourceKey.create(Registries.DAMAGE_TYPE, id("sonar"));

    /**
     * The holders below only resolve after this register is attached to the bus in the
     * constructor.
     */
    private static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(Registries.SOUND_EVENT, ID);
    public static final DeferredHolder<SoundEvent, SoundEvent> ECHO = sound("far_echo");
    public static final DeferredHolder<SoundEvent, SoundEvent> THUMP = sound("temple_thump");
    public static final DeferredHolder<SoundEvent, SoundEvent> IMPACT = sound("pressure_hit");
    public static final DeferredHolder<SoundEvent, SoundEvent> RECOVERY = sound("recovery");
    public static final DeferredHolder<SoundEvent, SoundEvent> ALERT = sound("computer_alert");

    public SonarExposure(IEventBus bus, ModContainer container) {
        // Must run during construction, before the registry events fire on the bus.
        SOUNDS.register(bus);
        bus.addListener(PingPayload::register);
        container.registerConfig(ModConfig.Type.SERVER, Settings.SERVER);
        container.registerConfig(ModConfig.Type.CLIENT, Settings.CLIENT);
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }

    private static DeferredHolder<SoundEvent, SoundEvent> sound(String path) {
        // A variable-range event, so how far the sound carries follows its playback volume.
        return SOUNDS.register(path, () -> SoundEvent.createVariableRangeEvent(id(path)));
    }
}
