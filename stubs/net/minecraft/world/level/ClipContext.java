// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public record ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, CollisionContext collision) {
    public enum Block { COLLIDER }

    public enum Fluid { NONE }
}
