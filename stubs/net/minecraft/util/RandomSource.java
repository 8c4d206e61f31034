// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.util;

public class RandomSource extends java.util.Random {}
