// Stand-in for Minecraft's Level: its registries, random, blocks and dropped items.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public class Level {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    public final List<ItemStack> drops = new ArrayList<>();
    private final RegistryAccess registryAccess;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
    }

    public boolean isClientSide() { return isClientSide; }
    public RegistryAccess registryAccess() { return registryAccess; }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /** Null where no block was set: the stand-in has no air block. */
    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }
}
