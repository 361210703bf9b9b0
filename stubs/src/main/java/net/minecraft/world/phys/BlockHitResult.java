// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(BlockPos blockPos) {
    public BlockPos getBlockPos() { return blockPos; }
}
