// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.world.damagesource;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

public record DamageType(String msgId, String scaling, float exhaustion) {
    /** Reads data/<namespace>/damage_type/<path>.json from the classpath; null when absent. */
    public static DamageType load(ResourceLocation id) {
        var stream = DamageType.class.getResourceAsStream("/data/" + id.namespace() + "/damage_type/" + id.path() + ".json");
        if (stream == null) return null;
        try (var reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            var json = JsonParser.parseReader(reader).getAsJsonObject();
            // Only these three fields are read; the game's type also has effects and a death
            // message type, and uses an enum for scaling.
            return new DamageType(json.get("message_id").getAsString(), json.get("scaling").getAsString(), json.get("exhaustion").getAsFloat());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
