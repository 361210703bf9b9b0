// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.*;

import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
    public final List<ItemStack> items;

    public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }

    @Override
    public int getContainerSize() { return items.size(); }

    @Override
    public ItemStack getItem(int slot) { return items.get(slot); }

    /**
     * Calls no setChanged, unlike Minecraft's, which does.
     */
    @Override
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
}
