// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    /**
     * Only strings; Minecraft's tags hold any type.
     */
    private final Map<String, String> strings = new LinkedHashMap<>();

    public String getString(String key) { return strings.getOrDefault(key, ""); }
    public void putString(String key, String value) { strings.put(key, value); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.strings.putAll(strings);
        return copy;
    }

    @Override
    public String toString() { return strings.toString(); }
}
