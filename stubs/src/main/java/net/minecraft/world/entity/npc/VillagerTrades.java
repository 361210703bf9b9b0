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
    public static final Map<VillagerProfession, Map<Integer, List<ItemListing>>> VANILLA = Map.of(VillagerProfession.TOOLSMITH, enchanted(Items.IRON_PICKAXE, 1),
            VillagerProfession.ARMORER, enchanted(Items.IRON_CHESTPLATE, 16), VillagerProfession.WEAPONSMITH, enchanted(Items.IRON_SWORD, 2), VillagerProfession.FLETCHER, enchanted(Items.BOW, 2));
    // Filled by the loader with what VillagerTradesEvent left for each profession.
    public static final Map<VillagerProfession, Map<Integer, List<ItemListing>>> TRADES = new HashMap<>();

    public interface ItemListing {
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }

    /** A level 1 trade of the item with one random enchantment of the world's registry on it. */
    private static Map<Integer, List<ItemListing>> enchanted(Item item, int emeralds) {
        return Map.of(1, List.of((trader, random) -> {
            ItemStack stack = new ItemStack(item);
            trader.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getRandom(random).ifPresent(enchantment -> stack.enchant(enchantment, 1));
            return new MerchantOffer(new ItemCost(Items.EMERALD, emeralds), Optional.empty(), stack, 3, 10, 0.2f);
        }));
    }
}
