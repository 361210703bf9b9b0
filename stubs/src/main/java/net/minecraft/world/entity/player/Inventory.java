// Stand-in for Minecraft's Inventory: a player's 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory extends SimpleContainer {
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }

    public ItemStack getSelected() { return items.get(selected); }
    public Component getDisplayName() { return Component.translatable("container.inventory"); }

    /** Moves the stack into the first empty slot; false when there is none. */
    public boolean add(ItemStack stack) {
        // Never tops up a matching stack as Minecraft does.
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.copy());
                stack.setCount(0);
            }
        }
        return stack.isEmpty();
    }

    public void tick() {
        for (int i = 0; i < items.size(); i++)
            if (!items.get(i).isEmpty())
                items.get(i).inventoryTick(player.level(), player, i, i == selected);
    }
}
