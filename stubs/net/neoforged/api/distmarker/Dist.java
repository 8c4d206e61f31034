// Stand-in for the loader (NeoForge 21.1): only what the mod calls.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
