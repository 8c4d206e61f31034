/*
 * Collects sonar pings, keeps the strongest, and on each client tick turns it into echo, thump,
 * impact and alert sounds plus a decaying pressure value from PainPulse. That pressure ducks
 * environmental sources through environmentGain and drives the overlay and refraction shader drawn
 * before the GUI, while a dive-computer panel is drawn after it. All state is static; session
 * resets it when the level or player object changes, and clearExposure resets it when the player
 * dies or leaves the water.
 */
package com.lorvivik.sonarexposure.client;

import com.lorvivik.sonarexposure.CompartmentWater;
import com.lorvivik.sonarexposure.PainPulse;
import com.lorvivik.sonarexposure.PingPayload;
import com.lorvivik.sonarexposure.Settings;
import com.lorvivik.sonarexposure.SonarExposure;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.material.FogType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/** Turns the strongest sonar ping received each client tick into sounds, ambient ducking and screen effects. */
@EventBusSubscriber(modid = "sonarexposure", value = Dist.CLIENT)
public final class PulseEffects {
	private static final ResourceLocation TEMPLES = SonarExposure.id("textures/gui/temple_pressure.png");
	/**
	 * Every sound started through play; finished ones are pruned each unpaused tick and the rest
	 * are stopped together by clearExposure.
	 */
	private static final ArrayList<SoundInstance> playing = new ArrayList<>();
	private static boolean reboundPending;
	private static final ResourceLocation COMPUTER = ResourceLocation.fromNamespaceAndPath("deepdiving", "diving_computer");

	/**
	 * Held only as Object for identity comparison in session.
	 */
	private static Object level;
	private static Object player;
	private static PingPayload pending;
	/**
	 * Starting 1000 ticks in the past keeps the idle check in tick satisfied and the panel in
	 * instrument hidden before any ping arrives.
	 */
	private static long hit = -1_000;
	private static long alert = -1_000;
	private static float strength;
	private static float alertStrength;
	private static float ambientGain = 1;

	private static void session(Minecraft mc) {
		if (level == mc.level && player == mc.player) return;
		level = mc.level;
		player = mc.player;
		clearExposure(mc);
		PressureShader.close();
	}

	private static void clearExposure(Minecraft mc) {
		pending = null;
		reboundPending = false;
		for (var sound : playing) mc.getSoundManager().stop(sound);
		playing.clear();
		alert = hit = -1_000;
		alertStrength = strength = 0;
		setAmbientGain(mc, 1);
	}

	/**
	 * Keeps only the strongest ping until the next tick consumes it: higher exposure wins, equal
	 * exposure is settled by the louder sound, and pings from another dimension are dropped.
	 */
	public static void receive(PingPayload p) {
		var mc = Minecraft.getInstance();
		session(mc);
		if (mc.level == null || mc.player == null || !mc.level.dimension().location().equals(p.dimension())) return;
		if (pending == null
				|| p.exposure() > pending.exposure()
				|| p.exposure() == pending.exposure() && p.sound() > pending.sound()) {
			pending = p;
		}
	}

	@SubscribeEvent
	public static void tick(ClientTickEvent.Post event) {
		var mc = Minecraft.getInstance();
		session(mc);
		if (mc.level == null || mc.player == null || mc.isPaused()) return;
		long now = mc.level.getGameTime();
		playing.removeIf(sound -> !mc.getSoundManager().isActive(sound));
		// Skips all work once nothing is pending, no tracked sound plays, ambient gain is back at
		// 1 and both the 48-tick pressure and 36-tick panel windows have passed.
		if (pending == null && playing.isEmpty() && ambientGain == 1
				&& now - hit >= PainPulse.LIFETIME && now - alert >= 36) return;
		if (!mc.player.isAlive() || !CompartmentWater.submerged(mc.player)) {
			clearExposure(mc);
			return;
		}

		var p = pending;
		pending = null;
		float volume = Settings.VOLUME.get().floatValue();
		if (p != null) {
			// Taking the max with the current decayed envelope means a weak ping during a strong
			// pulse never lowers the pressure; it only restarts the timer.
			strength = Math.max(PainPulse.intensity(p.sound(), p.exposure()), PainPulse.envelope(strength, now - hit, 1));
			hit = now;
			reboundPending = PainPulse.rebound(strength) > 0;
		}

		float pressure = PainPulse.envelope(strength, now - hit, 1);
		// With ducking on, full pressure lowers environmental sources to 0.25, and a pressure of
		// 0.4 lowers them to 0.7.
		setAmbientGain(mc, Settings.DUCK.get() ? 1 - 0.75f * pressure : 1);
		// Armed by a hit, the rebound is handled once, on the first tick 10 or more ticks after
		// it; a newer hit restarts that count.
		if (reboundPending && now - hit >= PainPulse.REBOUND) {
			reboundPending = false;
			// Skip the rebound if it would play late.
			if (volume > 0 && now - hit < 13) {
				float rebound = PainPulse.rebound(strength);
				local(SonarExposure.THUMP.get(), volume * 0.7f * rebound, 0.86f);
				if (rebound > 0.35f && Settings.RING.get())
					local(SonarExposure.RECOVERY.get(), volume * 0.65f * rebound, 0.96f);
			}
		}
		if (p == null) return;

		if (volume > 0) {
			// The echo is placed at the ping position; sound 1 gives 0.54 of the volume at pitch
			// 0.88, while sound 0.25 gives 0.27 at pitch about 0.99.
			play(new SimpleSoundInstance(SonarExposure.ECHO.getId(), SoundSource.PLAYERS, volume * 0.54f * (float) Math.sqrt(p.sound()), 1.03f - 0.15f * p.sound(), mc.player.getRandom(), false, 0, SoundInstance.Attenuation.NONE, p.x(), p.y(), p.z(), false));
			local(SonarExposure.THUMP.get(), volume * strength, 1.04f - 0.14f * strength);
			if (p.exposure() > 0.05f) local(SonarExposure.IMPACT.get(), volume * 0.85f * p.exposure(), 0.94f);
		}
		if (p.exposure() > 0.04f && Settings.COMPUTER.get() && carriesComputer(mc)) {
			// Every hit refreshes the panel; the alert sound only plays after a quiet gap.
			boolean fresh = now - alert > 36;
			alert = now;
			alertStrength = p.exposure();
			if (fresh && volume > 0) local(SonarExposure.ALERT.get(), volume * 0.44f, 1);
		}
	}

	/**
	 * Stores the environment gain and refreshes the ambient source volume so it takes effect.
	 * Small changes are skipped unless the gain returns to full.
	 */
	private static void setAmbientGain(Minecraft mc, float gain) {
		// A step from 0.50 to 0.52 is ignored, but 0.98 to 1 is applied so the sources end at full
		// volume.
		if (gain == ambientGain || gain != 1 && Math.abs(gain - ambientGain) < 0.035f) return;
		ambientGain = gain;
		mc.getSoundManager().updateSourceVolume(SoundSource.AMBIENT, mc.options.getSoundSourceVolume(SoundSource.AMBIENT));
	}

	/** @return the current ducking factor for environmental sources, or 1 for the rest. */
	public static float environmentGain(SoundSource source) {
		return switch (source) {
			case AMBIENT, WEATHER, BLOCKS, NEUTRAL, HOSTILE -> ambientGain;
			default -> 1;
		};
	}

	private static boolean carriesComputer(Minecraft mc) {
		// The item is looked up by id, so an unregistered id yields false; only the offhand and
		// the main inventory list are searched.
		return BuiltInRegistries.ITEM.getOptional(COMPUTER)
				.map(item -> mc.player.getOffhandItem().is(item) || mc.player.getInventory().items.stream().anyMatch(stack -> stack.is(item)))
				.orElse(false);
	}

	private static void local(SoundEvent sound, float volume, float pitch) {
		var mc = Minecraft.getInstance();
		// A relative position at the origin with no attenuation plays the sound at the listener.
		play(new SimpleSoundInstance(sound.getLocation(), SoundSource.PLAYERS, volume, pitch, mc.player.getRandom(), false, 0, SoundInstance.Attenuation.NONE, 0, 0, 0, true));
	}

	/** Tracked so the sounds can be stopped when the exposure clears. */
	private static void play(SoundInstance sound) {
		Minecraft.getInstance().getSoundManager().play(sound);
		playing.add(sound);
	}

	@SubscribeEvent
	public static void screen(RenderGuiEvent.Pre event) {
		var mc = Minecraft.getInstance();
		// Comparing with the session level keeps a hit from a previous world from drawing before
		// tick has run session.
		if (mc.level == null || mc.level != level || mc.player == null || !mc.player.isAlive()
				|| !mc.options.getCameraType().isFirstPerson()
				|| mc.gameRenderer.getMainCamera().getFluidInCamera() != FogType.WATER) return;
		// The partial tick makes age fractional so the fade is smooth between ticks.
		double age = mc.level.getGameTime() - hit + event.getPartialTick().getGameTimeDeltaPartialTick(false);
		// Reduced motion turns the motion off; otherwise the vanilla screen effect scale applies.
		float motion = Settings.REDUCED_MOTION.get() ? 0 : mc.options.screenEffectScale().get().floatValue();
		float power = PainPulse.envelope(strength, age, motion) * Settings.INTENSITY.get().floatValue();
		// Below this power the overlay would be invisible, so both the shader and the texture are
		// skipped.
		if (power < 0.002f) return;
		var g = event.getGuiGraphics();
		if (motion > 0 && Settings.REFRACTION.get()) {
			g.flush();
			PressureShader.draw(power, (float) age, motion);
		}
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The overlay alpha is the power; the colour is reset afterwards so later GUI draws are
		// not tinted.
		g.setColor(1, 1, 1, power);
		// The texture is 256 by 144 pixels, stretched over the whole screen.
		g.blit(TEMPLES, 0, 0, g.guiWidth(), g.guiHeight(), 0, 0, 256, 144, 256, 144);
		g.setColor(1, 1, 1, 1);
		RenderSystem.disableBlend();
	}

	@SubscribeEvent
	public static void instrument(RenderGuiEvent.Post event) {
		var mc = Minecraft.getInstance();
		if (mc.level == null || mc.level != level || mc.player == null || !mc.player.isAlive()
				|| mc.options.hideGui || !Settings.COMPUTER.get()) return;
		long age = mc.level.getGameTime() - alert;
		// The panel lasts 36 ticks after the last alert; a negative age means alert is ahead of
		// the current game time.
		if (age < 0 || age >= 36 || !carriesComputer(mc)) return;
		var g = event.getGuiGraphics();
		var text = Component.translatable("hud.sonarexposure.exposure");
		int width = mc.font.width(text) + 27;
		int x = (g.guiWidth() - width) / 2;
		int y = Math.max(0, g.guiHeight() - 71);
		float partial = event.getPartialTick().getGameTimeDeltaPartialTick(false);
		// Full opacity until the last 7 ticks, then a linear fade; at age 32 with no partial tick
		// the fade is 4/7, about 0.57.
		float fade = Math.clamp((36 - age - partial) / 7, 0, 1);
		if (fade < 0.03f) return;
		int amber = withOpacity(0xf2ca87, fade);
		g.fill(x, y, x + width, y + 16, withOpacity(0x102026, 0.82f * fade));
		g.fill(x, y, x + 2, y + 16, amber);
		// Exposure maps to one to four lit bars: 0.3 gives ceil(1.2) = 2, and any value up to 0.25
		// still lights one.
		int lit = Math.clamp((int) Math.ceil(alertStrength * 4), 1, 4);
		for (int i = 0; i < 4; i++) {
			int barX = x + 6 + i * 3;
			// Bars are 3, 5, 7 and 9 pixels tall and 3 pixels apart, with their bottoms aligned on
			// y + 12.
			int height = 3 + i * 2;
			g.fill(barX, y + 12 - height, barX + 2, y + 12,
					withOpacity(i < lit ? 0x93d6ce : 0x40575a, fade));
		}
		g.drawString(mc.font, text, x + 22, y + 4, amber, false);
	}

	private static int withOpacity(int rgb, float opacity) {
		// Opacity becomes the alpha byte above the RGB value; 0.5 rounds to 128, giving 0x80 in
		// the top byte.
		return Math.round(255 * opacity) << 24 | rgb;
	}
}
