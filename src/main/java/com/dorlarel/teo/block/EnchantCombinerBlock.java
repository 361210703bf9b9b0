/*
 * Block that opens the Enchant Combiner menu when used. useWithoutItem hands the player a
 * MenuProvider whose menu comes from the registered ENCHANT_COMBINER menu type, titled by the
 * block's translation key.
 */
package com.dorlarel.teo.block;

import com.dorlarel.teo.init.TeoModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Right-clicking the block opens the Enchant Combiner menu.
 */
public class EnchantCombinerBlock extends Block {
    public EnchantCombinerBlock() {
        // Every setting stays at the BlockBehaviour.Properties defaults.
        super(BlockBehaviour.Properties.of());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The menu is made on the server; the client opens the screen that TeoModScreens registered.
        if (!level.isClientSide()) {
            // Passing pos to openMenu also sends the position to the client as extra data with the
            // open-menu packet.
            player.openMenu(new MenuProvider() {
                @Override
                public Component getDisplayName() {
                    return Component.translatable("block.teo.enchant_combiner");
                }

                @Override
                public AbstractContainerMenu createMenu(int id, Inventory inventory, Player menuPlayer) {
                    // The menu player argument goes unused; the menu type's create gets only the
                    // window id and the inventory.
                    return TeoModMenus.ENCHANT_COMBINER.get().create(id, inventory);
                }
            }, pos);
        }
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server, so the click counts as handled on both sides.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
