/*
 * Clears both input slots of the player's open combiner menu when they hold a pair of the same
 * kind: two enchanted books, or two enchanted scripts. Slots are reached through the menu when it
 * is a Supplier whose value is a Map from slot index to Slot. After each clear, the change is sent
 * to the client. A mixed pair, an empty slot or any other item leaves both slots unchanged.
 */
package com.dorlarel.teo.procedures;

import com.dorlarel.teo.item.EnchantedScriptItem;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;

public class CombinerCleanProcedure {
	/**
	 * Takes the entity whose open menu is checked; only a Player with a matching menu can change
	 * anything.
	 */
	public static void execute(Entity entity) {
		// A null entity ends the call before any slot lookup.
		if (entity == null)
			return;
		// When the entity is not a player or the menu is not slot-backed, an empty stack is used
		// instead. Its item is air, which fails both item checks, so nothing is cleared.
		if ((entity instanceof Player _plr0
				? (_plr0.containerMenu instanceof Supplier
						&& ((Supplier) _plr0.containerMenu).get() instanceof Map _slots
								? ((Slot) _slots.get(0)).getItem()
								: ItemStack.EMPTY)
				: ItemStack.EMPTY).getItem() instanceof EnchantedBookItem
				&& (entity instanceof Player _plr1
						? (_plr1.containerMenu instanceof Supplier
								&& ((Supplier) _plr1.containerMenu).get() instanceof Map _slots
										? ((Slot) _slots.get(1)).getItem()
										: ItemStack.EMPTY)
						: ItemStack.EMPTY).getItem() instanceof EnchantedBookItem) {
			// Slot 0 is cleared before slot 1, and each clear is synced on its own.
			if (entity instanceof Player player && player.containerMenu instanceof Supplier menuSupplier
					&& menuSupplier.get() instanceof Map slots) {
				((Slot) slots.get(0)).set(ItemStack.EMPTY);
				// Without the broadcast, the client would go on showing the removed items.
				player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player player && player.containerMenu instanceof Supplier menuSupplier
					&& menuSupplier.get() instanceof Map slots) {
				((Slot) slots.get(1)).set(ItemStack.EMPTY);
				player.containerMenu.broadcastChanges();
			}

		} else if ((entity instanceof Player _plr2
				? (_plr2.containerMenu instanceof Supplier
						&& ((Supplier) _plr2.containerMenu).get() instanceof Map _slots
								? ((Slot) _slots.get(0)).getItem()
								: ItemStack.EMPTY)
				: ItemStack.EMPTY).getItem() instanceof
				EnchantedScriptItem
				&& (entity instanceof Player _plr3
				? (_plr3.containerMenu instanceof Supplier
						&& ((Supplier) _plr3.containerMenu).get() instanceof Map _slots
						? ((Slot) _slots.get(1)).getItem()
						: ItemStack.EMPTY)
				: ItemStack.EMPTY).getItem() instanceof
				EnchantedScriptItem) {
			// The script branch mirrors the book branch and runs only when the book check failed.
			if (entity instanceof Player player && player.containerMenu instanceof Supplier menuSupplier
					&& menuSupplier.get() instanceof Map slots) {
				((Slot) slots.get(0)).set(ItemStack.EMPTY);
				player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player player && player.containerMenu instanceof Supplier menuSupplier
					&& menuSupplier.get() instanceof Map slots) {
				((Slot) slots.get(1)).set(ItemStack.EMPTY);
				player.containerMenu.broadcastChanges();
			}

		}
	}
}
