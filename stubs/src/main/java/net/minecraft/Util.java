// Stand-in for Minecraft's Util.
package net.minecraft;

import com.google.common.base.*;
import net.minecraft.resources.*;

public class Util {
    public static final Ticker TICKER = Ticker.systemTicker();

    /**
     * A null id throws here; Minecraft's gives an unregistered_sadface suffix.
     */
    public static String makeDescriptionId(String type, ResourceLocation id) { return type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }
}
