// Stand-in for Minecraft's MerchantOffer.
package net.minecraft.world.item.trading;

import java.util.*;

import net.minecraft.world.item.*;

/**
 * Keeps no uses, demand or special price, unlike Minecraft's MerchantOffer.
 */
public record MerchantOffer(ItemCost getItemCostA, Optional<ItemCost> getItemCostB, ItemStack getResult, int maxUses, int xp, float priceMultiplier) {
    @Override
    public String toString() { return getItemCostA + getItemCostB.map(cost -> " + " + cost).orElse("") + " -> " + getResult; }
}
