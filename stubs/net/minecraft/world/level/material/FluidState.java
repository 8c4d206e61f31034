// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;

public record FluidState(boolean water) {
    public boolean is(TagKey tag) {
        return water && tag.equals(FluidTags.WATER);
    }
}
