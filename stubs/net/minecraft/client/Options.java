// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.client;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.sounds.SoundSource;

public class Options {
    public boolean hideGui;
    public CameraType cameraType = CameraType.FIRST_PERSON;
    public final Map<SoundSource, Float> volumes = new EnumMap<>(SoundSource.class);
    private final OptionInstance<Double> screenEffectScale = new OptionInstance<>(1.0D);

    public float getSoundSourceVolume(SoundSource source) {
        return volumes.getOrDefault(source, 1.0F);
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public OptionInstance<Double> screenEffectScale() {
        return screenEffectScale;
    }
}
