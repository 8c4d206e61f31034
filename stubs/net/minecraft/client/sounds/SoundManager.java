// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;

public class SoundManager {
    public final SoundEngine engine;

    public SoundManager(SoundEngine engine) {
        this.engine = engine;
    }

    public void play(SoundInstance sound) {
        engine.play(sound);
    }

    public void stop(SoundInstance sound) {
        engine.stop(sound);
    }

    public boolean isActive(SoundInstance sound) {
        return engine.isActive(sound);
    }

    public void updateSourceVolume(SoundSource source, float volume) {
        engine.updateCategoryVolume(source, volume);
    }
}
