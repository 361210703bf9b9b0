// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.network.chat.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.saveddata.maps.*;

public class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("custom_data");
    public static final DataComponentType<Component> ITEM_NAME = new DataComponentType<>("item_name");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>("enchantments");
    public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = new DataComponentType<>("stored_enchantments");
    // The stand-in keeps a map's centre and decorations on its stack rather than in the world.
    public static final DataComponentType<MapItemSavedData> MAP_DATA = new DataComponentType<>("map_data");
}
