// Stand-in for Minecraft's EnchantmentTags.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.*;

public class EnchantmentTags {
    public static final TagKey<Enchantment> TRADEABLE = TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("tradeable"));
    public static final TagKey<Enchantment> TREASURE = TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("treasure"));
}
