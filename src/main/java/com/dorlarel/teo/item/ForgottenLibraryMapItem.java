package com.dorlarel.teo.item;

import com.google.common.base.Optional;
import com.google.common.base.Stopwatch;
import com.mojang.datafixers.util.Pair;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class ForgottenLibraryMapItem extends Item {

    public ForgottenLibraryMapItem() {
        super(new Properties().stacksTo(1).rarity(Rarity.RARE));
    }
    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player player, InteractionHand pUsedHand) {
        // The structure search needs a ServerLevel, so it runs only on the server. The client
        // falls through to pass.
        if (!pLevel.isClientSide()) {
            ItemStack itemStack = player.getItemInHand(pUsedHand);
            ServerLevel world = (ServerLevel) pLevel;

            // Find the nearest Forgotten Library structure
            Optional<BlockPos> structurePosition = locateStructure(world, "teo:forgotten_library", player.blockPosition());

            // If the Forgotten Library structure was found, create a map that points to it
            if (structurePosition.isPresent()) {
                // Create the map item stack that points to the Forgotten Library structure
                ItemStack mapItemStack = MapItem.create(world, structurePosition.get().getX(), structurePosition.get().getZ(), (byte) 2, true, true);

                // Add a target decoration for the Forgotten Library structure on the map
                MapItemSavedData.addTargetDecoration(mapItemStack, structurePosition.get(), "+", MapDecorationTypes.RED_X);
                // This runs on the finished map stack, after its target decoration was added.
                MapItem.renderBiomePreviewMap(world, mapItemStack);
                mapItemStack.set(DataComponents.ITEM_NAME, Component.translatable("item.teo.forgotten_library_map"));
                // Consume this item and give the player the map that leads to the Forgotten Library structure
                itemStack.shrink(1);
                // The emptied hand takes the map itself.
                if (itemStack.isEmpty()) {
                    return InteractionResultHolder.sidedSuccess(mapItemStack, world.isClientSide());
                }
                if (!player.addItem(mapItemStack)) {

                    // Drop the map item at the player's position if they don't have enough empty slots
                    player.drop(mapItemStack, false);
                }


                // The hand keeps the rest of this stack; the map went to the inventory or the ground.
                return InteractionResultHolder.sidedSuccess(itemStack, world.isClientSide());
            }
        }
        // This is reached on the client or when no structure was found. Nothing is consumed and no
        // map is made.
        return InteractionResultHolder.pass(player.getItemInHand(pUsedHand));
    }
    public static Optional<Pair<BlockPos, Holder<Structure>>> findNearestStructure(ServerLevel pLevel, String structureName, BlockPos position) {
        Registry<Structure> structures = pLevel.registryAccess().registryOrThrow(Registries.STRUCTURE);
        HolderSet<Structure> holderSet = getHolderSet(structures, structureName);
        if (holderSet == null) {
            return Optional.absent(); // return an empty Optional
        }
        return findNearestStructure(pLevel, holderSet, position); // return the result
    }

    private static HolderSet<Structure> getHolderSet(Registry<Structure> structures, String structureName) {
        ResourceKey<Structure> resourceKey = ResourceKey.create(Registries.STRUCTURE, ResourceLocation.parse(structureName));
        // The string is looked up as a single structure id, not a tag. An unregistered id gives
        // null, and the caller turns that into an absent result. A malformed id fails in
        // ResourceLocation.parse.
        return structures.getHolder(resourceKey).map(holder -> HolderSet.direct(holder)).orElse(null);
    }

    private static Optional<Pair<BlockPos, Holder<Structure>>> findNearestStructure(ServerLevel pLevel, HolderSet<Structure> holderSet, BlockPos position) {
        Stopwatch stopwatch = Stopwatch.createStarted(Util.TICKER);
        // 100 is the search radius. False keeps structures that were already located eligible, so
        // every use can point to the same library. A null pair means none was found in range.
        Pair<BlockPos, Holder<Structure>> pair = pLevel.getChunkSource().getGenerator().findNearestMapStructure(pLevel, holderSet, position, 100, false);
        stopwatch.stop();
        if (pair == null) {
            return Optional.absent(); // return an empty Optional
        } else {
            return Optional.of(pair); // return the result
        }
    }

    /**
     * This returns only the position and discards the structure holder.
     */
    public static Optional<BlockPos> locateStructure(ServerLevel pLevel, String structureName, BlockPos position) {
        Optional<Pair<BlockPos, Holder<Structure>>> nearestStructure = findNearestStructure(pLevel, structureName, position); // get the nearest structure
        if (!nearestStructure.isPresent()) {
            return Optional.absent();
        }

        Pair<BlockPos, Holder<Structure>> pair = nearestStructure.get(); // get the pair
        return Optional.of(pair.getFirst()); // return the position of the structure


    };
}
