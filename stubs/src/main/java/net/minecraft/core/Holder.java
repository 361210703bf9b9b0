// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
    T value();

    default boolean is(TagKey<T> tag) { return false; }
    default String getRegisteredName() { return "[unregistered]"; }
    static <T> Holder<T> direct(T value) { return () -> value; }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        final Set<TagKey<T>> tags = new HashSet<>();

        Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }

        @Override
        public T value() { return value; }

        @Override
        public boolean is(TagKey<T> tag) { return tags.contains(tag); }

        @Override
        public String getRegisteredName() { return key.location().toString(); }

        /**
         * Prints only the id; Minecraft's Reference prints Reference{key=value}.
         */
        @Override
        public String toString() { return getRegisteredName(); }
    }
}
