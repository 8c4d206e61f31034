// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.phys.Vec3;

public record DamageSource(Holder<DamageType> type, Vec3 sourcePosition) {}
