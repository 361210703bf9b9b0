// Stand-in for Minecraft's Entity: it never moves from where it starts.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;

public class Entity {
    private final Level level;
    private final RandomSource random = RandomSource.create();
    private final BlockPos position = new BlockPos(0, 64, 0);

    public Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    public RandomSource getRandom() { return random; }
    public BlockPos blockPosition() { return position; }
}
