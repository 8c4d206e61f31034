// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, AXOLOTLS, UNDERGROUND_WATER_CREATURE, WATER_CREATURE, WATER_AMBIENT, MISC }
