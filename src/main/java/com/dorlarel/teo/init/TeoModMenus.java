/*
 * Registers the enchant combiner's menu type under the teo namespace.
 */
package com.dorlarel.teo.init;

import com.dorlarel.teo.world.inventory.EnchantCombinerMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TeoModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "teo");
    /**
     * create takes a factory that also receives the buffer the server sends when it opens the
     * menu, so EnchantCombinerMenu needs a constructor taking window id, inventory and that
     * buffer.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<EnchantCombinerMenu>> ENCHANT_COMBINER = REGISTRY.register("enchant_combiner", () -> IMenuTypeExtension.create(EnchantCombinerMenu::new));
}
