// Stand-in for Minecraft's ChunkGenerator: the structures placed when the world was set up.
package net.minecraft.world.level.chunk;

import java.util.*;

import com.mojang.datafixers.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.levelgen.structure.*;

public class ChunkGenerator {
    private final List<Pair<BlockPos, Holder<Structure>>> placed = new ArrayList<>();

    public void placeStructure(BlockPos pos, Holder<Structure> structure) { placed.add(Pair.of(pos, structure)); }

    /** The nearest placed structure of the set within the radius, counted in chunks; null if none. */
    public Pair<BlockPos, Holder<Structure>> findNearestMapStructure(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int searchRadius, boolean skipKnownStructures) {
        return placed.stream()
                .filter(start -> structures.contains(start.getSecond()))
                .filter(start -> Math.max(Math.abs((start.getFirst().getX() >> 4) - (pos.getX() >> 4)), Math.abs((start.getFirst().getZ() >> 4) - (pos.getZ() >> 4))) <= searchRadius)
                .min(Comparator.comparingDouble(start -> start.getFirst().distSqr(pos)))
                .orElse(null);
    }
}
