// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.SOUND_EVENT, id -> null);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM, id -> null);
}
