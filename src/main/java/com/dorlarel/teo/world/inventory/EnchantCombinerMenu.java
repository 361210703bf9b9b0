package com.dorlarel.teo.world.inventory;

import com.dorlarel.teo.init.TeoModMenus;
import com.dorlarel.teo.procedures.CombinerCleanProcedure;
import com.dorlarel.teo.procedures.TestProcedure;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Slots 0 and 1 are the inputs and slot 2 the result, then the player's inventory. The procedures
 * read the slots by index through get().
 */
public class EnchantCombinerMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
    private final Map<Integer, Slot> customSlots = new HashMap<>();
    private final Player entity;
    // Any change here runs the recipes again.
    private final SimpleContainer inputs = new SimpleContainer(2) {
        @Override
        public void setChanged() {
            super.setChanged();
            slotsChanged(this);
        }
    };
    // Kept apart from the inputs, so closing the menu gives back only what the player put in.
    private final SimpleContainer result = new SimpleContainer(1);

    public EnchantCombinerMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        super(TeoModMenus.ENCHANT_COMBINER.get(), id);
        this.entity = inv.player;
        customSlots.put(0, addSlot(new Slot(inputs, 0, 27, 47)));
        customSlots.put(1, addSlot(new Slot(inputs, 1, 76, 47)));
        customSlots.put(2, addSlot(new Slot(result, 0, 134, 47) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                super.onTake(player, stack);
                CombinerCleanProcedure.execute(player);
            }
        }));
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 9; column++)
                addSlot(new Slot(inv, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
        for (int column = 0; column < 9; column++)
            addSlot(new Slot(inv, column, 8 + column * 18, 142));
    }

    @Override
    public void slotsChanged(Container container) {
        super.slotsChanged(container);
        // A result stands only while the inputs still match a recipe.
        result.setItem(0, ItemStack.EMPTY);
        TestProcedure.execute(entity);
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    // Shift-click moves nothing.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        clearContainer(player, inputs);
    }

    @Override
    public Map<Integer, Slot> get() {
        return customSlots;
    }
}
