// Stand-in for Minecraft's Villager: offers made on first asking from its level's trades.
package net.minecraft.world.entity.npc;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.*;

public class Villager extends Entity {
    private final VillagerData villagerData;
    private MerchantOffers offers;

    public Villager(Level level, VillagerProfession profession) {
        super(level);
        villagerData = new VillagerData(profession, 1);
    }

    public VillagerData getVillagerData() { return villagerData; }

    public MerchantOffers getOffers() {
        if (offers == null) {
            offers = new MerchantOffers();
            // Adds every listing of the level; Minecraft picks at most two at random.
            for (VillagerTrades.ItemListing listing : VillagerTrades.TRADES.getOrDefault(villagerData.getProfession(), Map.of()).getOrDefault(villagerData.level(), List.of())) {
                MerchantOffer offer = listing.getOffer(this, getRandom());
                if (offer != null)
                    offers.add(offer);
            }
        }
        return offers;
    }
}
