// Stand-in for the loader (NeoForge 21.1): only what the mod calls.
package net.neoforged.fml;

import java.util.HashSet;
import java.util.Set;

/** The ids of the mods the host loaded. */
public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new HashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public void add(String modId) {
        loaded.add(modId);
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }
}
