// Stand-in for Minecraft's Player, with NeoForge's openMenu and the clicks a player makes (the
// off hand stays empty).
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    private int containerCounter;
    public AbstractContainerMenu containerMenu;
    // What displayClientMessage showed the player.
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) { super(level); }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : ItemStack.EMPTY; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public boolean addItem(ItemStack stack) { return inventory.add(stack); }

    /** The dropped entity keeps the stack itself. */
    public void drop(ItemStack stack, boolean includeThrower) { level().drops.add(stack); }

    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
    public void tick() { inventory.tick(); }

    /**
     * Makes the menu on the server; the integrated client opens on it the screen that
     * RegisterMenuScreensEvent registered for its type.
     */
    public void openMenu(MenuProvider provider, BlockPos pos) {
        if (containerMenu != null)
            closeContainer();
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        Minecraft.getInstance().screen = MenuScreens.create(containerMenu, inventory, provider.getDisplayName());
    }

    public void closeContainer() {
        containerMenu.removed(this);
        containerMenu = null;
        Minecraft.getInstance().screen = null;
    }

    /** A right-click on an entity. */
    public void interactOn(Entity target, InteractionHand hand) { NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(this, hand, target)); }

    /** A right-click with the item in the main hand, which then holds the stack the use hands back. */
    public void useItem(InteractionHand hand) {
        ItemStack held = getMainHandItem(), result = held.getItem().use(level(), this, hand).object();
        if (result != held || held.isEmpty())
            inventory.setItem(inventory.selected, result.isEmpty() ? ItemStack.EMPTY : result);
    }

    /** A right-click on a block, which reaches its use when the held item has none of its own. */
    public InteractionResult useItemOn(BlockPos pos) {
        BlockState state = level().getBlockState(pos);
        return state == null ? InteractionResult.PASS : state.useWithoutItem(level(), this, new BlockHitResult(pos));
    }
}
