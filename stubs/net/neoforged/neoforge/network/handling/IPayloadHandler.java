// Stand-in for the loader (NeoForge 21.1): only what the mod calls.
package net.neoforged.neoforge.network.handling;

public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
