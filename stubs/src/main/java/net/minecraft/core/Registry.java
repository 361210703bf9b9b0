// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Nothing freezes this registry, so it accepts entries at any time; Minecraft's registries
     * throw once frozen.
     */
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id))
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, holder);
        byValue.put(value, id);
        return holder;
    }

    public void bindTag(TagKey<T> tag, ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        if (holder != null)
            holder.tags.add(tag);
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return Optional.ofNullable(byId.get(key.location())); }
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location())); }

    public Optional<Holder.Reference<T>> getRandom(RandomSource random) {
        List<Holder.Reference<T>> holders = new ArrayList<>(byId.values());
        return holders.isEmpty() ? Optional.empty() : Optional.of(holders.get(random.nextInt(holders.size())));
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) { return byValue.get(value); }
    /**
     * Returns a List copy in registration order; Minecraft's keySet returns a Set.
     */
    public List<ResourceLocation> keySet() { return new ArrayList<>(byId.keySet()); }
}
