// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float nextFloat(RandomSource random, float min, float max) { return min >= max ? min : random.nextFloat() * (max - min) + min; }
    public static int nextInt(RandomSource random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }
}
