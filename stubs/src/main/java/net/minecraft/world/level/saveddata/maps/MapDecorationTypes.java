// Stand-in for Minecraft's MapDecorationTypes.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.*;

public class MapDecorationTypes {
    public static final Holder<MapDecorationType> RED_X = Holder.direct(new MapDecorationType("red_x"));
}
