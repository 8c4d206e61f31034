// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
    ResourceLocation location();

    SoundSource source();

    float volume();

    float pitch();

    enum Attenuation { NONE }
}
