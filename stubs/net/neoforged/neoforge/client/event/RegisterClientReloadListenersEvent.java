// Stand-in for the loader (NeoForge 21.1): only what the mod calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientReloadListenersEvent extends Event implements IModBusEvent {
    public void registerReloadListener(ResourceManagerReloadListener listener) {
        Minecraft.getInstance().reloadListeners.add(listener);
    }
}
