// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/** Parses a post json and its programs; process records each pass and its uniforms on the main target. */
public class PostChain {
    private final ResourceManager resources;
    private final RenderTarget main;
    private final Map<String, RenderTarget> targets = new HashMap<>();
    private final List<Pass> passes = new ArrayList<>();

    public PostChain(TextureManager textures, ResourceManager resources, RenderTarget main, ResourceLocation location) throws IOException {
        this.resources = resources;
        this.main = main;
        for (var name : resources.json(location).getAsJsonArray("targets")) {
            targets.put(name.getAsString(), new RenderTarget(main.width, main.height));
        }
    }

    public RenderTarget getTempTarget(String name) {
        return targets.get(name);
    }

    /** Loads shaders/program/<name>.json and checks that its fragment shader exists. */
    public Pass addPass(String name, RenderTarget in, RenderTarget out, boolean linear) throws IOException {
        var id = ResourceLocation.parse(name);
        var program = resources.json(ResourceLocation.fromNamespaceAndPath(id.namespace(), "shaders/program/" + id.path() + ".json"));
        var fragment = ResourceLocation.parse(program.get("fragment").getAsString());
        resources.open(ResourceLocation.fromNamespaceAndPath(fragment.namespace(), "shaders/program/" + fragment.path() + ".fsh")).close();
        // Unlike the game's pass, this stub leaves the in target and the linear flag unused.
        var pass = new Pass(name, new EffectInstance(program), out);
        passes.add(pass);
        return pass;
    }

    public void resize(int width, int height) {
        targets.values().forEach(target -> {
            target.width = width;
            target.height = height;
        });
    }

    public void process(float partialTick) {
        // Unlike the game, which renders each pass, this stub ignores partialTick and only logs
        // each pass with its uniforms on the main target.
        passes.forEach(pass -> main.drawn.add(pass.name + (pass.out == main ? " -> main " : " -> swap ") + pass.effect.uniforms));
    }

    public void close() {
        passes.clear();
        targets.clear();
    }

    public record Pass(String name, EffectInstance effect, RenderTarget out) {
        public EffectInstance getEffect() {
            return effect;
        }
    }
}
