/*
 * Draws a full-screen refraction post-effect by running a post chain loaded from pressure.json,
 * then a copy pass from the swap target back onto the main target. The chain, its effect and the
 * cached size live in static fields that draw builds lazily and close tears down. After an
 * exception the shader stays off until a client resource reload clears the failure flag.
 */
package com.lorvivik.sonarexposure.client;

import com.lorvivik.sonarexposure.SonarExposure;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EffectInstance;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;

/** Runs {@code pressure.json}; the chain is rebuilt for a new main target and resized when its resolution changes. */
@EventBusSubscriber(modid = "sonarexposure", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class PressureShader {
	private static PostChain chain;
	private static EffectInstance effect;
	private static RenderTarget target;
	private static int width;
	private static int height;
	private static boolean failed;

	/**
	 * Returns true only when the chain ran, so the caller can fall back; width and height are zero
	 * after close, so a freshly built chain is always resized on the same call.
	 */
	static boolean draw(float strength, float age, float motion) {
		if (failed) return false;
		var mc = Minecraft.getInstance();
		var main = mc.getMainRenderTarget();
		int filter = main.filterMode;
		try {
			if (chain == null || target != main) {
				close();
				chain = new PostChain(mc.getTextureManager(), mc.getResourceManager(), main, SonarExposure.id("shaders/post/pressure.json"));
				var swap = chain.getTempTarget("pressure_swap");
				effect = chain.addPass("sonarexposure:pressure", main, swap, true).getEffect();
				chain.addPass("sonarexposure:copy", swap, main, false);
				target = main;
			}
			if (width != main.width || height != main.height) {
				width = main.width;
				height = main.height;
				chain.resize(width, height);
			}
			effect.safeGetUniform("Strength").set(strength);
			effect.safeGetUniform("Age").set(age);
			effect.safeGetUniform("Motion").set(motion);
			RenderSystem.disableBlend();
			RenderSystem.disableDepthTest();
			chain.process(0);
			return true;
		} catch (Exception e) {
			// Latching failed stops every later frame from retrying a broken shader.
			failed = true;
			close();
			LogUtils.getLogger().warn("Sonar refraction unavailable; using the edge tint until resource reload", e);
			return false;
		} finally {
			// Restores the main target's filter mode, its write binding and the depth and blend
			// state the GUI expects, whether the pass ran or threw.
			main.setFilterMode(filter);
			main.bindWrite(true);
			RenderSystem.enableDepthTest();
			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
		}
	}

	static void close() {
		if (chain != null) chain.close();
		chain = null;
		target = null;
		effect = null;
		height = 0;
		width = 0;
	}

	@SubscribeEvent
	public static void reload(RegisterClientReloadListenersEvent event) {
		event.registerReloadListener((ResourceManagerReloadListener) resources -> {
			close();
			failed = false;
		});
	}
}
