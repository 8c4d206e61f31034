// Stand-in for the loader (NeoForge 21.1): only what the mod calls.
package net.neoforged.fml.event;

/** Marks the events that are posted on a mod's own bus. */
public interface IModBusEvent {}
