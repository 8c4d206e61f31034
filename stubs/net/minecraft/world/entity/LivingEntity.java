// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
    private final EntityType type;
    private final Level level;
    private final RandomSource random = new RandomSource();
    public Vec3 position;
    private float health;
    public DamageSource lastDamage;

    public LivingEntity(EntityType type, Level level, Vec3 position, float health) {
        this.type = type;
        this.level = level;
        this.position = position;
        this.health = health;
        level.entities.add(this);
    }

    public EntityType getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public RandomSource getRandom() {
        return random;
    }

    public Vec3 getEyePosition() {
        return position.add(0, type.eyeHeight(), 0);
    }

    public boolean isEyeInFluid(TagKey fluid) {
        return level.getFluidState(BlockPos.containing(getEyePosition())).is(fluid);
    }

    public float getHealth() {
        return health;
    }

    public boolean isAlive() {
        return health > 0;
    }

    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive()) return false;
        // The whole amount comes off at once, without the armor, effects and invulnerability ticks
        // the game applies.
        health = Math.max(0, health - amount);
        lastDamage = source;
        return true;
    }
}
