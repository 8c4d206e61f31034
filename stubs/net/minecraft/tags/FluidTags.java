// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public final class FluidTags {
    public static final TagKey WATER = new TagKey(ResourceLocation.withDefaultNamespace("water"));
}
