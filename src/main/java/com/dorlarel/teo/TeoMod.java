/*
 * Mod entry point: the loader builds this class with the mod's event bus and container, and the
 * constructor attaches the block, item and menu deferred registers to that bus, then registers the
 * common config spec.
 */
package com.dorlarel.teo;

import com.dorlarel.teo.init.TeoModBlocks;
import com.dorlarel.teo.init.TeoModConfig;
import com.dorlarel.teo.init.TeoModItems;
import com.dorlarel.teo.init.TeoModMenus;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod("teo")
public class TeoMod {
    public TeoMod(IEventBus modEventBus, ModContainer modContainer) {
        // Blocks register before items, so the combiner's block item can read its block.
        TeoModBlocks.REGISTRY.register(modEventBus);
        TeoModItems.REGISTRY.register(modEventBus);
        TeoModMenus.REGISTRY.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, TeoModConfig.SPEC);
    }
}
