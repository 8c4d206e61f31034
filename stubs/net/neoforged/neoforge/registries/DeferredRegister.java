// Stand-in for the loader (NeoForge 21.1): only what the mod calls.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final String namespace;
    private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String path, Supplier<? extends I> supplier) {
        var holder = new DeferredHolder<T, I>(ResourceLocation.fromNamespaceAndPath(namespace, path));
        // A repeated path is kept as a second entry here, while NeoForge rejects a duplicate name
        // with an exception.
        entries.put(holder, supplier);
        return holder;
    }

    /** On the RegisterEvent of its registry, creates each entry, registers it and binds its holder. */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            var target = event.getRegistry(registry);
            if (target != null) entries.forEach((holder, supplier) -> holder.bind(target.register(holder.getId(), supplier.get())));
        });
    }
}
