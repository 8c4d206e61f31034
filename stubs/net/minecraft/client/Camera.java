// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.client;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.material.FogType;

/** Sits at the player's eye. */
public class Camera {
    public FogType getFluidInCamera() {
        var player = Minecraft.getInstance().player;
        return player != null && player.isEyeInFluid(FluidTags.WATER) ? FogType.WATER : FogType.NONE;
    }
}
