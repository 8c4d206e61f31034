// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.client.gui.screens;

public abstract class Screen {}
