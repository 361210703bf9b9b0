// Stand-in for Minecraft's VillagerTrades: one enchanted-item trade for each smith and the
// fletcher (the host's own tables are not rebuilt), and the trades VillagerTradesEvent left.
package net.minecraft.world.entity.npc;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;

public class VillagerTrades {
    public static final Map<VillagerProfession, Map<Integer, List<ItemListing>>> VANILLA = Map.of(
            VillagerProfession.TOOLSMITH, Map.of(1, List.of(new EnchantedItemForEmeralds(Items.IRON_PICKAXE, 1, 3, 10))),
            VillagerProfession.ARMORER, Map.of(1, List.of(new EnchantedItemForEmeralds(Items.IRON_CHESTPLATE, 16, 3, 10))),
            VillagerProfession.WEAPONSMITH, Map.of(1, List.of(new EnchantedItemForEmeralds(Items.IRON_SWORD, 2, 3, 10))),
            VillagerProfession.FLETCHER, Map.of(1, List.of(new EnchantedItemForEmeralds(Items.BOW, 2, 3, 15))));
    // Filled by the loader with what VillagerTradesEvent left for each profession.
    public static final Map<VillagerProfession, Map<Integer, List<ItemListing>>> TRADES = new HashMap<>();

    public interface ItemListing {
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }

    /** Sells the item with one random enchantment of the world's registry on it. */
    record EnchantedItemForEmeralds(Item item, int baseEmeraldCost, int maxUses, int villagerXp) implements ItemListing {
        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            ItemStack stack = new ItemStack(item);
            trader.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getRandom(random).ifPresent(enchantment -> stack.enchant(enchantment, 1));
            return new MerchantOffer(new ItemCost(Items.EMERALD, baseEmeraldCost), Optional.empty(), stack, maxUses, villagerXp, 0.2f);
        }
    }
}
