// Stand-in for Minecraft's LootTable, with NeoForge's addPool.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.util.*;
import net.minecraft.world.item.*;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) { pools.add(pool); }

    /**
     * Unlike Minecraft, stacks above the max stack size are not split.
     */
    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(items::add, random));
        return items;
    }
}
