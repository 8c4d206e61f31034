/*
 * Applies PulseEffects' ducking: the game's per-source volume is scaled by environmentGain, so
 * environmental sources play quieter during a pulse once updateSourceVolume refreshes them.
 */
package com.lorvivik.sonarexposure.mixin;

import com.lorvivik.sonarexposure.client.PulseEffects;

import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.sounds.SoundSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SoundEngine.class)
public class SoundEngineMixin {
	@Inject(method = "getVolume", at = @At("RETURN"), cancellable = true)
	public void duck(SoundSource source, CallbackInfoReturnable<Float> volume) {
		volume.setReturnValue(volume.getReturnValue() * PulseEffects.environmentGain(source));
	}
}
