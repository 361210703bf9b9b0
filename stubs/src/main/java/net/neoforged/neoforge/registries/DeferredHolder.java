// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    /**
     * DeferredRegister sets this directly here; NeoForge's holder instead binds by looking its key
     * up in the registry.
     */
    R value;

    DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public ResourceLocation getId() { return key.location(); }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (value == null)
            throw new NullPointerException("Trying to access unbound value: " + key.location());
        return (T) value;
    }
}
