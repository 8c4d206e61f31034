// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey(ResourceLocation location) {}
