// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

/**
 * Lacks getY, which Minecraft's BlockPos has.
 */
public record BlockPos(int x, int y, int z) {
    public int getX() { return x; }
    public int getZ() { return z; }

    public double distSqr(BlockPos other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
