/*
 * Registers the mod's three items under the teo namespace through a deferred register, so each
 * constructor runs only when that register fires.
 */
package com.dorlarel.teo.init;

import com.dorlarel.teo.item.EnchantedScriptItem;
import com.dorlarel.teo.item.ForgottenLibraryMapItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TeoModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(BuiltInRegistries.ITEM, "teo");
    public static final DeferredHolder<Item, Item> ENCHANTED_SCRIPT = REGISTRY.register("enchanted_script", () -> new EnchantedScriptItem());
    public static final DeferredHolder<Item, Item> FORGOTTEN_LIBRARY_MAP = REGISTRY.register("forgotten_library_map", () -> new ForgottenLibraryMapItem());
    /**
     * The block is looked up inside the supplier, so it has to be registered before items are; a
     * get() call outside the supplier would run too early.
     */
    public static final DeferredHolder<Item, Item> ENCHANT_COMBINER = REGISTRY.register("enchant_combiner", () -> new BlockItem(TeoModBlocks.ENCHANT_COMBINER.get(), new Item.Properties()));
}
