// Stand-in for the loader (NeoForge 21.1): only what the mod calls.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** Server and client share this process: the payload goes through its codec's bytes, and the client's own player gets the handler's call. */
public final class PacketDistributor {
    @SuppressWarnings("unchecked")
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        var channel = RegisterPayloadHandlersEvent.CHANNELS.get(payload.type().id());
        if (channel == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        var codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) channel.codec();
        var buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        codec.encode(buffer, payload);
        var decoded = codec.decode(buffer);
        player.received.add(decoded);
        if (player == Minecraft.getInstance().player)
            ((IPayloadHandler<CustomPacketPayload>) channel.handler()).handle(decoded, () -> player);
    }
}
