// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    /** A length-prefixed UTF-8 "namespace:path" string. */
    public void writeResourceLocation(ResourceLocation id) {
        var bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        // The length is a four-byte int here, where the game writes a VarInt length and caps the
        // string size.
        source.writeInt(bytes.length).writeBytes(bytes);
    }

    public ResourceLocation readResourceLocation() {
        var bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return ResourceLocation.parse(new String(bytes, StandardCharsets.UTF_8));
    }

    public void writeDouble(double value) {
        source.writeDouble(value);
    }

    public double readDouble() {
        return source.readDouble();
    }

    public void writeFloat(float value) {
        source.writeFloat(value);
    }

    public float readFloat() {
        return source.readFloat();
    }
}
