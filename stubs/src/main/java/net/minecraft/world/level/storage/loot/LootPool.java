// Stand-in for Minecraft's LootPool.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.*;

import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.providers.number.*;

public class LootPool {
    private final NumberProvider rolls;
    private final List<LootItem> entries;

    private LootPool(NumberProvider rolls, List<LootItem> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static Builder lootPool() { return new Builder(); }

    /**
     * There are no conditions, pool functions or luck bonus rolls, all of which Minecraft's
     * LootPool applies.
     */
    public void addRandomItems(Consumer<ItemStack> output, RandomSource random) {
        int totalWeight = entries.stream().mapToInt(LootItem::getWeight).sum();
        for (int roll = rolls.getInt(random); roll > 0 && totalWeight > 0; roll--) {
            int pick = random.nextInt(totalWeight);
            for (LootItem entry : entries) {
                pick -= entry.getWeight();
                if (pick < 0) {
                    entry.createItemStack(output, random);
                    break;
                }
            }
        }
    }

    public static class Builder {
        private NumberProvider rolls = ConstantValue.exactly(1);
        private final List<LootItem> entries = new ArrayList<>();

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootItem entry) {
            entries.add(entry);
            return this;
        }

        public LootPool build() { return new LootPool(rolls, List.copyOf(entries)); }
    }
}
