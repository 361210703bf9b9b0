// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.*;

public record Enchantment(Component description, int weight, int anvilCost) {
    public int getWeight() { return weight; }
    public int getAnvilCost() { return anvilCost; }
}
