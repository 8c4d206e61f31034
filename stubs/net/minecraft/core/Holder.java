// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.core;

public record Holder<T>(T value) {}
