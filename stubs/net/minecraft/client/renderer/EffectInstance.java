// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.client.renderer;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** A shader program's uniforms, read from its json; nothing is compiled. */
public class EffectInstance {
    public final Map<String, Uniform> uniforms = new LinkedHashMap<>();

    public EffectInstance(JsonObject program) {
        for (var uniform : program.getAsJsonArray("uniforms")) {
            var json = uniform.getAsJsonObject();
            uniforms.put(json.get("name").getAsString(), new Uniform(json.getAsJsonArray("values").get(0).getAsFloat()));
        }
    }

    /** An unknown name gives a uniform that nothing reads. */
    public Uniform safeGetUniform(String name) {
        return uniforms.getOrDefault(name, new Uniform(0));
    }

    public static final class Uniform {
        private float value;

        Uniform(float value) {
            this.value = value;
        }

        public void set(float value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return Float.toString(value);
        }
    }
}
