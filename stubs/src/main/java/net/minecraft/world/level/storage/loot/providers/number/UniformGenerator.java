// Stand-in for Minecraft's UniformGenerator.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.*;

public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) { return new UniformGenerator(min, max); }

    @Override
    public int getInt(RandomSource random) { return Mth.nextInt(random, Math.round(min), Math.round(max)); }
}
