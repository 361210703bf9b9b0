// Stand-in for Minecraft's MapItem.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.saveddata.maps.*;

public class MapItem extends Item {
    public MapItem(Properties properties) { super(properties); }

    public static ItemStack create(Level level, int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking) {
        ItemStack map = new ItemStack(Items.FILLED_MAP);
        map.set(DataComponents.MAP_DATA, new MapItemSavedData(x, z, scale));
        return map;
    }

    // Drawing the biome colours belongs to the renderer, which the stand-in does not have.
    public static void renderBiomePreviewMap(ServerLevel level, ItemStack map) {
    }
}
