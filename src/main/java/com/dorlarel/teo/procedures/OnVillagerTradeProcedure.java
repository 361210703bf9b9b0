package com.dorlarel.teo.procedures;

import com.dorlarel.teo.init.TeoModItems;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Right-clicking a librarian with an enchanted script or enchanted book can add a trade that sells
 * a book of that enchantment.
 */
@EventBusSubscriber
public class OnVillagerTradeProcedure {
    @SubscribeEvent
    public static void onTradeWithVillager(PlayerInteractEvent.EntityInteractSpecific event) {
        // Trades change only on the server.
        if (event.getLevel().isClientSide())
            return;
        Entity entity = event.getTarget();
        if (entity instanceof Villager villager) {
            if (villager.getVillagerData().getProfession() == VillagerProfession.LIBRARIAN) {
                ItemStack mainHandItem = event.getEntity().getMainHandItem();
                // This lookup throws if teo:complex_knowledge is not in the level's enchantment
                // registry.
                Holder<Enchantment> complexknowledge =   event.getLevel().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("teo:complex_knowledge")));
                if(mainHandItem.getItem() == TeoModItems.ENCHANTED_SCRIPT.get()){
                    // A missing "Enchantment" key gives an empty string, so a plain script does
                    // nothing. A malformed or unregistered ID makes parse or getHolderOrThrow
                    // throw.
                    String tag = mainHandItem.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("Enchantment");
                    if (tag != null && !tag.isEmpty()) {
                        Holder<Enchantment> ench = event.getLevel().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(tag)));
                        // Holders are compared by reference; complex knowledge itself is never
                        // offered.
                        if(ench != complexknowledge) {
                            if (!ench.is(EnchantmentTags.TRADEABLE)){
                                event.getEntity().displayClientMessage(Component.literal("This enchantment is too complex for them to understand."), false);
                            } else {
                                // Scripts always produce level 1 trades.
                                int level = 1;
                                modifyVillagerTrades(villager, ench, level, mainHandItem);
                            }
                        }else{
                            event.getEntity().displayClientMessage(Component.literal("This enchantment is too complex for them to understand."), false);
                        }
                    }
                }
                if(mainHandItem.getItem() == Items.ENCHANTED_BOOK){
                    // Get the enchantments on the book
                    ItemEnchantments enchantmentlist = mainHandItem.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
                    if (!enchantmentlist.isEmpty()) {
                        Set<Holder<Enchantment>> list = enchantmentlist.keySet();
                        // Complex knowledge is excluded from the candidates, and one of the
                        // remaining enchantments is picked at random.
                        List<Holder<Enchantment>> nonSpecialEnchantments = list.stream().filter(holder -> holder != complexknowledge)
                                        .collect(Collectors.toList());
                        // A book that carries complex knowledge skips the
                        // TRADEABLE check below, so any other enchantment on it can be sold. A
                        // book holding only complex knowledge just shows the message.
                        boolean hasComplexKnowledge = enchantmentlist.getLevel(complexknowledge) >= 1;
                        Random random = new Random();
                        Holder<Enchantment> ench = null;
                        if (!nonSpecialEnchantments.isEmpty()) {
                            ench = nonSpecialEnchantments.get(random.nextInt(nonSpecialEnchantments.size()));
                        } else if (nonSpecialEnchantments.isEmpty() && hasComplexKnowledge){
                            event.getEntity().displayClientMessage(Component.literal("This enchantment is too complex for them to understand."), false);
                        }
                        if (ench != null) {
                            if (!ench.is(EnchantmentTags.TRADEABLE) && !hasComplexKnowledge){
                                event.getEntity().displayClientMessage(Component.literal("This enchantment is too complex for them to understand."), false);
                                return;
                            }
                            // The trade keeps the book's own level for the chosen enchantment.
                            int level = enchantmentlist.getLevel(ench);
                            modifyVillagerTrades(villager, ench, level, mainHandItem);
                        }
                    }
                }
            }
        }
    }
    /**
     * Adds a book trade and consumes one held item. On every early return the held item is left
     * untouched.
     */
    private static void modifyVillagerTrades(Villager villager, Holder<Enchantment> enchantment, int level, ItemStack item) {
        // Access villager's trade list
        MerchantOffers offers = villager.getOffers();
        // This counts every book-selling offer, including the villager's own. At 3 or more,
        // nothing is added.
        long enchantedBookTrades = offers.stream()
                .filter(offer -> offer.getResult().getItem() == Items.ENCHANTED_BOOK)
                .count();

        // If there are already three or more trades selling enchanted books, return early
        if (enchantedBookTrades >= 3) {
            return;
        }
        // Create a random instance for the villager
        RandomSource random = villager.getRandom();

        int currentLevel = level;
        // Search for an existing trade selling a book with this enchantment
        Optional<MerchantOffer> existingOffer = offers.stream()
                .filter(offer -> {
                    ItemStack result = offer.getResult();
                    if (result.getItem() == Items.ENCHANTED_BOOK) {
                        ItemEnchantments enchants = result.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
                        return enchants.getLevel(enchantment) >= 1;
                    }
                    return false;
                })
                .findFirst();

        // Same-enchantment offers are replaced only by a higher level; an equal or lower level
        // adds nothing. After this block currentLevel always equals level.
        if (existingOffer.isPresent()) {
            // Get the existing level for the book
            currentLevel = existingOffer.get().getResult().getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment);

            // If the new level is greater, remove the lower-level trade
            if (level > currentLevel) {
                offers.remove(existingOffer.get());
                currentLevel = level; // Update the level for the new trade
            }else{
                return;
            }
        }
        // Example: weight 10, anvil cost 1, level 3 gives 25 - 10 + 3 = 18, which stays 18 after
        // the clamp.
        int basePrice = 25 - enchantment.value().getWeight();  // Subtract enchantment weight from base price
        int startingPrice = basePrice + (level * enchantment.value().getAnvilCost());  // Modify by level and anvil cost
        startingPrice = Mth.clamp(startingPrice, 1, 576);  // Clamp to valid range

        // Adjust price if the enchantment is a treasure-type enchantment
        if (enchantment.is(EnchantmentTags.TREASURE)) {
            // Doubling happens after the first clamp, so a treasure price can reach 1152 before
            // the second clamp brings it back to 576.
            startingPrice *= 2;  // Double the price for treasure-type enchantments
        }

        // Apply random adjustment: [-1 to +1] multiplied by 1/5 of the startingPrice
        int priceVariation = (int) (startingPrice / 5 * Mth.nextFloat(random, -1.0f, 1.0f));
        int finalPrice = Mth.clamp(startingPrice + priceVariation, 1, 576);  // Ensure within range

        // Create the cost items to display in the trade
        ItemCost payment = null;
        ItemCost payment2 = null;
        // Up to 64, the cost is emeralds plus one book. Above that, it is emerald blocks (9 each)
        // plus the leftover emeralds, for example 100 becomes 11 blocks and 1 emerald. A book is
        // required only when there is no remainder. At most 576 gives 64 blocks.
        if (finalPrice <= 64) {
            payment = new ItemCost(Items.EMERALD, finalPrice);
            payment2 = new ItemCost(Items.BOOK, 1);
        } else {
            int emeraldBlocks = finalPrice / 9;
            int emeralds = finalPrice % 9;
            payment = new ItemCost(Items.EMERALD_BLOCK, emeraldBlocks);
            if (emeralds > 0) {
                payment2 = new ItemCost(Items.EMERALD, emeralds);
            } else {
                payment2 = new ItemCost(Items.BOOK, 1);
            }
        }

        // Add new trade if payment is successfully set
        if (payment != null && payment2 != null) {
            // 12 uses, 2 villager XP, price multiplier 0.2.
            offers.add(new MerchantOffer(
                    payment,              // First cost
                    Optional.of(payment2), // Second cost
                    createEnchantedBook(enchantment, currentLevel),  // Create the enchanted book as the result
                    12, // Max uses
                    2,  // Villager XP
                    0.2f // Price multiplier
            ));
            // Shrinks the held stack in place, once per trade added.
            item.shrink(1);
        }
    }



    // Helper method to create an enchanted book for the trade at the specified level
    private static ItemStack createEnchantedBook(Holder<Enchantment> enchantment, int level) {
        // Create a new EnchantedBook item for the trade
        return EnchantedBookItem.createForEnchantment(new EnchantmentInstance(enchantment, level));
    }
}
