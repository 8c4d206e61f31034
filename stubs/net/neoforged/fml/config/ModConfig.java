// Stand-in for the loader (NeoForge 21.1): only what the mod calls.
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
