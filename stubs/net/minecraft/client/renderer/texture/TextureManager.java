// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.client.renderer.texture;

public class TextureManager {}
