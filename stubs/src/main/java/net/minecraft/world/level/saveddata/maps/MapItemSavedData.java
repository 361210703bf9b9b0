// Stand-in for Minecraft's MapItemSavedData, kept on the map's stack.
package net.minecraft.world.level.saveddata.maps;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;

public class MapItemSavedData {
    public final int centerX;
    public final int centerZ;
    public final byte scale;
    public final Map<String, Decoration> decorations = new LinkedHashMap<>();

    public MapItemSavedData(int centerX, int centerZ, byte scale) {
        this.centerX = centerX;
        this.centerZ = centerZ;
        this.scale = scale;
    }

    /**
     * Writes into the data in the stack's MAP_DATA component, whereas Minecraft adds the marker to
     * the stack's MAP_DECORATIONS component.
     */
    public static void addTargetDecoration(ItemStack map, BlockPos target, String id, Holder<MapDecorationType> type) { map.get(DataComponents.MAP_DATA).decorations.put(id, new Decoration(type.value(), target.getX(), target.getZ())); }

    public record Decoration(MapDecorationType type, int x, int z) {
    }

    @Override
    public String toString() { return "map centred at " + centerX + ", " + centerZ + " marking " + decorations; }
}
