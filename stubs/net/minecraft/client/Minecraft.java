// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level level;
    public Player player;
    public boolean paused;
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final Font font = new Font();
    private final SoundManager soundManager = new SoundManager(new SoundEngine(options));
    public RenderTarget mainRenderTarget = new RenderTarget(1920, 1080);
    private final TextureManager textureManager = new TextureManager();
    private final ResourceManager resourceManager = new ResourceManager();
    public final List<ResourceManagerReloadListener> reloadListeners = new ArrayList<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public boolean isPaused() {
        return paused;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public RenderTarget getMainRenderTarget() {
        return mainRenderTarget;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    /** A resource reload: every registered listener is told of the reloaded resources. */
    public void reloadResourcePacks() {
        // The game's reloadResourcePacks returns a future and reloads asynchronously; this stub
        // calls each listener at once on the calling thread and returns nothing.
        reloadListeners.forEach(listener -> listener.onResourceManagerReload(resourceManager));
    }
}
