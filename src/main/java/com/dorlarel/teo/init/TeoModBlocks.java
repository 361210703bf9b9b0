/*
 * Holds the mod's block register under namespace teo, which TeoMod attaches to the mod event bus.
 */
package com.dorlarel.teo.init;

import com.dorlarel.teo.block.EnchantCombinerBlock;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TeoModBlocks {
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK, "teo");
    /**
     * The supplier runs only when the register fires, and gives the id teo:enchant_combiner.
     */
    public static final DeferredHolder<Block, Block> ENCHANT_COMBINER = REGISTRY.register("enchant_combiner", () -> new EnchantCombinerBlock());
}
