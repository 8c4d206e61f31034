/*
 * Server-to-client packet for one ping, carrying the dimension, the sensor position, the audible
 * radius, and the sound and exposure levels. Its codec writes the fields in a fixed order and
 * reads them back in the same order. It is registered under protocol version "1", and the client
 * hands each received payload to `PulseEffects.receive`.
 */
package com.lorvivik.sonarexposure;

import com.lorvivik.sonarexposure.client.PulseEffects;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public record PingPayload(ResourceLocation dimension, double x, double y, double z,
                          float reach, float sound, float exposure) implements CustomPacketPayload {
    private static final CustomPacketPayload.Type<PingPayload> TYPE =
            new CustomPacketPayload.Type<>(SonarExposure.id("ping"));
    /**
     * The writer and reader must list the fields in the same order and with the same types, or
     * decoding misreads every later field.
     */
    private static final StreamCodec<RegistryFriendlyByteBuf, PingPayload> CODEC = StreamCodec.of(
            (buffer, payload) -> {
                buffer.writeResourceLocation(payload.dimension);
                buffer.writeDouble(payload.x);
                buffer.writeDouble(payload.y);
                buffer.writeDouble(payload.z);
                buffer.writeFloat(payload.reach);
                buffer.writeFloat(payload.sound);
                buffer.writeFloat(payload.exposure);
            },
            buffer -> new PingPayload(buffer.readResourceLocation(), buffer.readDouble(),
                    buffer.readDouble(), buffer.readDouble(), buffer.readFloat(),
                    buffer.readFloat(), buffer.readFloat()));

    @Override
    public CustomPacketPayload.Type<PingPayload> type() {
        return TYPE;
    }

    static void register(RegisterPayloadHandlersEvent event) {
        // Registered as play-phase and client-bound only; version "1" must match on both sides for
        // the channel to connect.
        event.registrar("1").playToClient(TYPE, CODEC, (payload, context) -> PulseEffects.receive(payload));
    }
}
