// Stand-in for Minecraft's SetItemCountFunction.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.providers.number.*;

public class SetItemCountFunction {
    private final NumberProvider count;

    private SetItemCountFunction(NumberProvider count) { this.count = count; }
    public static SetItemCountFunction setCount(NumberProvider count) { return new SetItemCountFunction(count); }
    public void apply(ItemStack stack, RandomSource random) { stack.setCount(count.getInt(random)); }
}
