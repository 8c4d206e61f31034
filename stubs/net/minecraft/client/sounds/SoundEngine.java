// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;

/** Plays nothing aloud: keeps each playing instance with its computed volume for a fixed play time. */
public class SoundEngine {
    private static final int PLAY_TICKS = 40;
    private final Options options;
    public final List<SoundInstance> played = new ArrayList<>();
    public final Map<SoundInstance, Float> volumes = new IdentityHashMap<>();
    private final Map<SoundInstance, Long> started = new IdentityHashMap<>();

    public SoundEngine(Options options) {
        this.options = options;
    }

    public void play(SoundInstance sound) {
        played.add(sound);
        started.put(sound, now());
        volumes.put(sound, calculateVolume(sound));
    }

    public void stop(SoundInstance sound) {
        started.remove(sound);
        volumes.remove(sound);
    }

    public boolean isActive(SoundInstance sound) {
        var start = started.get(sound);
        // In the game a sound stays active until its audio channel finishes; this stub counts it
        // active for PLAY_TICKS of the client level's game time after play.
        return start != null && now() - start < PLAY_TICKS;
    }

    public void updateCategoryVolume(SoundSource source, float volume) {
        volumes.replaceAll((sound, old) -> calculateVolume(sound));
    }

    private float calculateVolume(SoundInstance sound) {
        return Math.clamp(sound.volume() * getVolume(sound.source()), 0, 1);
    }

    private float getVolume(SoundSource source) {
        return source == SoundSource.MASTER ? 1 : options.getSoundSourceVolume(source);
    }

    private static long now() {
        return Minecraft.getInstance().level.getGameTime();
    }
}
