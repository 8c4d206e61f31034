// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.world.entity;

public record EntityType(MobCategory getCategory, float eyeHeight) {
    public static final EntityType PLAYER = new EntityType(MobCategory.MISC, 1.62F);
    public static final EntityType COD = new EntityType(MobCategory.WATER_AMBIENT, 0.2F);
    public static final EntityType DROWNED = new EntityType(MobCategory.MONSTER, 1.74F);
}
