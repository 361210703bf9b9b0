// Stand-in for Minecraft's AbstractContainerMenu: a left click takes or places a whole stack.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }

    public void clicked(int slotId, Player player) {
        Slot slot = slots.get(slotId);
        if (carried.isEmpty() && slot.hasItem()) {
            carried = slot.getItem();
            slot.set(ItemStack.EMPTY);
            slot.onTake(player, carried);
        } else if (!carried.isEmpty() && !slot.hasItem() && slot.mayPlace(carried)) {
            ItemStack placed = carried;
            carried = ItemStack.EMPTY;
            slot.set(placed);
        }
    }

    // The integrated stand-in shares one menu between server and client: there is nothing to send.
    public void broadcastChanges() {
    }

    public void slotsChanged(Container container) {
    }

    public void removed(Player player) {
        giveBack(player, carried);
        carried = ItemStack.EMPTY;
    }

    /** Gives everything in the container back to the player. */
    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i);
            container.setItem(i, ItemStack.EMPTY);
            giveBack(player, stack);
        }
    }

    /** Into the player's inventory, or dropped at their feet when it is full. */
    private static void giveBack(Player player, ItemStack stack) {
        if (!stack.isEmpty() && !player.addItem(stack))
            player.drop(stack, false);
    }

    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
}
