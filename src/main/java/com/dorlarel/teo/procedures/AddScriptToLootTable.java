/*
 * Appends one extra pool to each of six vanilla chest loot tables (simple dungeon, stronghold
 * library, jungle temple, woodland mansion, pillager outpost, abandoned mineshaft) as each table
 * loads. Each pool is rolled a configurable number of times, and each roll picks by weight between
 * one enchanted script and an air entry. Roll bounds and the script weight come from TeoModConfig;
 * the air weight is fixed per table. The existing pools of each table are kept, so the script is
 * added on top of normal chest loot.
 */
package com.dorlarel.teo.procedures;

import com.dorlarel.teo.init.TeoModConfig;
import com.dorlarel.teo.init.TeoModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.LootTableLoadEvent;

/**
 * Registered on the game event bus, so the handler runs once for every loot table as it is loaded.
 */
@EventBusSubscriber
public class AddScriptToLootTable {
	/**
	 * The table name is tested against six fixed ids; tables that match none get no extra pool.
	 */
	@SubscribeEvent
	public static void onLootTableLoad(LootTableLoadEvent event) {
		// Each roll chooses one entry, so the chance of a script per roll is W / (W + 100), where
		// W is the configured weight; with W = 25 that is 25 / 125 = 20%. Quality 0 keeps luck
		// from shifting the weights, and the air entry is what makes a roll yield nothing.
		if (event.getName().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "chests/simple_dungeon"))) {
			// Create a custom LootPool
			LootPool customPool = LootPool.lootPool().setRolls(UniformGenerator.between(
					TeoModConfig.SIMPLE_DUNGEON_MIN_ROLL.get(), TeoModConfig.SIMPLE_DUNGEON_MAX_ROLL.get()))

					.add(LootItem.lootTableItem(TeoModItems.ENCHANTED_SCRIPT.get())
							.setWeight(TeoModConfig.ES_WEIGHT_SIMPLE_DUNGEON.get()).setQuality(0)
							.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1))))
					.add(LootItem.lootTableItem(Items.AIR).setWeight(100).setQuality(0)
							.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1))))
					.build();

			// Add to the existing loot table
			event.getTable().addPool(customPool);
		}
		// A lower air weight of 50 makes a script more likely per roll than in the dungeon pool
		// with the same configured weight.
		if (event.getName().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "chests/stronghold_library"))) {
			// Create a custom LootPool
			LootPool customPool = LootPool.lootPool().setRolls(UniformGenerator.between(
					TeoModConfig.STRONGHOLD_LIBRARY_MIN_ROLL.get(), TeoModConfig.STRONGHOLD_LIBRARY_MAX_ROLL.get()))

					.add(LootItem.lootTableItem(TeoModItems.ENCHANTED_SCRIPT.get())
							.setWeight(TeoModConfig.ES_WEIGHT_STRONGHOLD_LIBRARY.get()).setQuality(0)
							.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1))))
					.add(LootItem.lootTableItem(Items.AIR).setWeight(50).setQuality(0)
							.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1))))
					.build();

			// Add to the existing loot table
			event.getTable().addPool(customPool);
		}
		// Air weight 80: with a script weight of 20, each roll has a 20 / 100 chance of a script.
		if (event.getName().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "chests/jungle_temple"))) {
			// Create a custom LootPool
			LootPool customPool = LootPool.lootPool().setRolls(UniformGenerator.between(
					TeoModConfig.JUNGLE_TEMPLE_MIN_ROLL.get(), TeoModConfig.JUNGLE_TEMPLE_MAX_ROLL.get()))

					.add(LootItem.lootTableItem(TeoModItems.ENCHANTED_SCRIPT.get())
							.setWeight(TeoModConfig.ES_WEIGHT_JUNGLE_TEMPLE.get()).setQuality(0)
							.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1))))
					.add(LootItem.lootTableItem(Items.AIR).setWeight(80).setQuality(0)
							.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1))))
					.build();

			// Add to the existing loot table
			event.getTable().addPool(customPool);
		}
		// Separate ifs rather than else-if are harmless here, because a name can equal at most one
		// of these ids.
		if (event.getName().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "chests/woodland_mansion"))) {
			// Create a custom LootPool
			LootPool customPool = LootPool.lootPool().setRolls(UniformGenerator.between(
					TeoModConfig.WOODLAND_MANSION_MIN_ROLL.get(), TeoModConfig.WOODLAND_MANSION_MAX_ROLL.get()))

					.add(LootItem.lootTableItem(TeoModItems.ENCHANTED_SCRIPT.get())
							.setWeight(TeoModConfig.ES_WEIGHT_WOODLAND_MANSION.get()).setQuality(0)
							.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1))))
					.add(LootItem.lootTableItem(Items.AIR).setWeight(112).setQuality(0)
							.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1))))
					.build();

			// Add to the existing loot table
			event.getTable().addPool(customPool);
		}

		// Shares the air weight of 112 with the mansion pool, so equal configured weights give
		// equal odds per roll.
		if (event.getName().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "chests/pillager_outpost"))) {
			// Create a custom LootPool
			LootPool customPool = LootPool.lootPool().setRolls(UniformGenerator.between(
					TeoModConfig.PILLAGER_OUTPOST_MIN_ROLL.get(), TeoModConfig.PILLAGER_OUTPOST_MAX_ROLL.get()))

					.add(LootItem.lootTableItem(TeoModItems.ENCHANTED_SCRIPT.get())
							.setWeight(TeoModConfig.ES_WEIGHT_PILLAGER_OUTPOST.get()).setQuality(0)
							.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1))))
					.add(LootItem.lootTableItem(Items.AIR).setWeight(112).setQuality(0)
							.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1))))
					.build();

			// Add to the existing loot table
			event.getTable().addPool(customPool);
		}

		// The number of rolls is drawn between the min and max values, so a script can appear more
		// than once in one chest.
		if (event.getName().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "chests/abandoned_mineshaft"))) {
			// Create a custom LootPool
			LootPool customPool = LootPool.lootPool().setRolls(UniformGenerator.between(
					TeoModConfig.MINESHAFT_MIN_ROLL.get(), TeoModConfig.MINESHAFT_MAX_ROLL.get()))

					.add(LootItem.lootTableItem(TeoModItems.ENCHANTED_SCRIPT.get())
							.setWeight(TeoModConfig.ES_WEIGHT_MINESHAFT.get()).setQuality(0)
							.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1))))
					.add(LootItem.lootTableItem(Items.AIR).setWeight(98).setQuality(0)
							.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1))))
					.build();

			// Add to the existing loot table
			event.getTable().addPool(customPool);
		}
	}
}
