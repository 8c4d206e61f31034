// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** Reads assets/<namespace>/<path>: the resource pack folders first, then the classpath. */
public class ResourceManager {
    public final List<Path> packs = new ArrayList<>();

    public InputStream open(ResourceLocation id) throws IOException {
        var path = "assets/" + id.namespace() + "/" + id.path();
        for (var pack : packs) if (Files.exists(pack.resolve(path))) return Files.newInputStream(pack.resolve(path));
        var stream = ResourceManager.class.getClassLoader().getResourceAsStream(path);
        if (stream == null) throw new FileNotFoundException(path);
        return stream;
    }

    public JsonObject json(ResourceLocation id) throws IOException {
        try (var reader = new InputStreamReader(open(id), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
