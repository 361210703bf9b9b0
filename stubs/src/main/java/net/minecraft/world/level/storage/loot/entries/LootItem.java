// Stand-in for Minecraft's LootItem, built in place.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;
import java.util.function.*;

import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.functions.*;

public class LootItem {
    private final Item item;
    private final List<SetItemCountFunction> functions = new ArrayList<>();
    private int weight = 1;

    private LootItem(Item item) { this.item = item; }
    public static LootItem lootTableItem(ItemLike item) { return new LootItem(item.asItem()); }

    public LootItem setWeight(int weight) {
        this.weight = weight;
        return this;
    }

    // Quality only matters with luck, which the stand-in's rolls do not have.
    public LootItem setQuality(int quality) { return this; }

    public LootItem apply(SetItemCountFunction function) {
        functions.add(function);
        return this;
    }

    /** The weight a roll uses: a negative one counts as 0. */
    public int getWeight() { return Math.max(weight, 0); }

    /** Air and other empty stacks are left out. */
    public void createItemStack(Consumer<ItemStack> output, RandomSource random) {
        ItemStack stack = new ItemStack(item);
        functions.forEach(function -> function.apply(stack, random));
        if (!stack.isEmpty())
            output.accept(stack);
    }
}
