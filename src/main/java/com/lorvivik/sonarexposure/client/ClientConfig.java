/*
 * Registers NeoForge's generic configuration screen as this mod's config screen factory on the
 * client, so the mod list can open the mod's options.
 */
package com.lorvivik.sonarexposure.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/** Exposes the options on the mod list's configuration screen. */
@Mod(value = "sonarexposure", dist = Dist.CLIENT)
public final class ClientConfig {
	public ClientConfig(ModContainer container) {
		container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
	}
}
