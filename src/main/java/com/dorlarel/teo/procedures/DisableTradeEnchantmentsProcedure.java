/*
 * Listens for villager trade setup. For the toolsmith, armorer, weaponsmith and fletcher, when
 * that profession's config toggle is on, it wraps each of the profession's trade listings, so
 * every offer the listing later produces has its item enchantments removed.
 */
package com.dorlarel.teo.procedures;

import com.dorlarel.teo.init.TeoModConfig;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

/**
 * For each profession whose "Disable" toggle is true, the offers its trades make carry no
 * enchantments.
 */
@EventBusSubscriber
public class DisableTradeEnchantmentsProcedure {
    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        VillagerProfession profession = event.getType();
        // Professions are compared with ==, so any other profession, such as the librarian, is
        // left alone whatever the config says.
        boolean disabled = (profession == VillagerProfession.TOOLSMITH && TeoModConfig.DISABLE_TOOLSMITH.get())
                || (profession == VillagerProfession.ARMORER && TeoModConfig.DISABLE_ARMORER.get())
                || (profession == VillagerProfession.WEAPONSMITH && TeoModConfig.DISABLE_WEAPONSMITH.get())
                || (profession == VillagerProfession.FLETCHER && TeoModConfig.DISABLE_FLETCHER.get());
        if (!disabled)
            return;
        // Each listing is wrapped, so every offer it makes is stripped as it is made.
        for (List<VillagerTrades.ItemListing> listings : event.getTrades().values()) {
            // The lambda keeps the original listing and delegates to it rather than to itself; the
            // lists for every trade level in the map are wrapped.
            listings.replaceAll(listing -> (trader, random) -> {
                MerchantOffer offer = listing.getOffer(trader, random);
                // A listing may yield no offer, and null is passed through. Only the ENCHANTMENTS
                // component is removed, so enchantments stored on a book result stay.
                if (offer != null)
                    offer.getResult().remove(DataComponents.ENCHANTMENTS);
                return offer;
            });
        }
    }
}
