// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {
    void onResourceManagerReload(ResourceManager resources);
}
