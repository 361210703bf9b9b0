// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.util.*;

public class Language {
    /**
     * Starts empty; Minecraft loads the default English strings.
     */
    private static Language instance = new Language(Map.of());
    private final Map<String, String> strings;

    public Language(Map<String, String> strings) { this.strings = strings; }
    public static Language getInstance() { return instance; }
    public static void inject(Language language) { instance = language; }
    public String getOrDefault(String key) { return strings.getOrDefault(key, key); }
}
