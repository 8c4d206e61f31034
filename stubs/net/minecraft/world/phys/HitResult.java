// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.world.phys;

public record HitResult(Type type, Vec3 location) {
    public Type getType() {
        return type;
    }

    public enum Type { MISS, BLOCK }
}
