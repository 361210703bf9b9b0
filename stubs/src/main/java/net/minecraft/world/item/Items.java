// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
    /**
     * Plain Item; Minecraft's takes the air block's name.
     */
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item BOOK = register("book", new Item(new Item.Properties()));
    public static final Item ENCHANTED_BOOK = register("enchanted_book", new EnchantedBookItem(new Item.Properties().stacksTo(1)));
    public static final Item EMERALD = register("emerald", new Item(new Item.Properties()));
    public static final Item EMERALD_BLOCK = register("emerald_block", new Item(new Item.Properties()));
    public static final Item FILLED_MAP = register("filled_map", new MapItem(new Item.Properties()));
    /**
     * These four are plain Items, not Minecraft's tool, armour, sword and bow classes.
     */
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new Item(new Item.Properties().stacksTo(1)));
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new Item(new Item.Properties().stacksTo(1)));
    public static final Item IRON_SWORD = register("iron_sword", new Item(new Item.Properties().stacksTo(1)));
    public static final Item BOW = register("bow", new Item(new Item.Properties().stacksTo(1)));

    private static Item register(String name, Item item) {
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
