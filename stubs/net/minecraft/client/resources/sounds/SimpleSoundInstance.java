// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * A record here, unlike the game's class.
 */
public record SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch,
                                  RandomSource random, boolean looping, int delay, Attenuation attenuation,
                                  double x, double y, double z, boolean relative) implements SoundInstance {}
