// Stand-in for the loader (NeoForge 21.1): only what the mod calls.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

/** Lists every option of the container's configs as "TYPE path = value". */
public class ConfigurationScreen extends Screen {
    public final List<String> options = new ArrayList<>();

    public ConfigurationScreen(ModContainer container, Screen parent) {
        container.getConfigs().forEach((type, spec) -> spec.values.forEach(value -> options.add(type + " " + value.path + " = " + value.get())));
    }
}
