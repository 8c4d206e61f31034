// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Component {
    private static Map<String, String> language;
    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    /** The translation from any assets/<namespace>/lang/en_us.json on the classpath, else the key. */
    public String getString() {
        return language().getOrDefault(key, key);
    }

    /**
     * The map is built on first use and never rebuilt, from en_us.json files on the classpath
     * only, while the game reloads translations for the chosen language and resource packs.
     */
    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        try {
            for (var root : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                try (var namespaces = Files.list(Path.of(root.toURI()))) {
                    for (var file : namespaces.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                        try (var reader = Files.newBufferedReader(file)) {
                            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                    .forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return language;
    }
}
