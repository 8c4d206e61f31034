// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /**
     * This holds only damage types, read from data files on first lookup, while the game's
     * registry access holds every registry.
     */
    private final RegistryAccess registries = new RegistryAccess(new Registry<>(Registries.DAMAGE_TYPE, DamageType::load));

    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension);
    }

    public List<ServerPlayer> players() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public RegistryAccess registryAccess() {
        return registries;
    }
}
