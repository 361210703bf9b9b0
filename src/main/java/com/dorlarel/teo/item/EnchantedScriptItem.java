/*
 * A single-count, epic, always-glinting item that picks a random enchantment the first time it
 * ticks in an inventory. inventoryTick stores the enchantment id and its display text in the
 * stack's custom data. getName then shows that text, and the tooltip adds a rune string built from
 * SGA_CHARS, saved once so it stays the same.
 */
package com.dorlarel.teo.item;

import java.util.List;
import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class EnchantedScriptItem extends Item {

    public EnchantedScriptItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    }
    /**
     * Character pool for rune names; generateRandomSGAName picks from it by index, so characters
     * can be added or removed without other changes.
     */
    private static final String SGA_CHARS = "\u1511\u0296\u14f5\u21b8\u14b7\u2393\u2351\u260c\u268d\u1451\u2237\u14ed\u2138\u0323\u268f\u234a\u2234 \u0307/";
    @Override
    public Component getName(ItemStack stack) {
        // copyTag gives a copy, and getString returns an empty string for a missing key, so a
        // script that has not rolled falls back to the default item name.
        String name = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("name");
        if (!name.isEmpty()) {
            return Component.translatable("item.teo.enchanted_script", name);
        } else {
            return super.getName(stack);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flagIn) {
        super.appendHoverText(stack, context, tooltip, flagIn);
        String rolledName = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("name");

        MutableComponent description = Component.literal("A paper piece containing runes, maybe someone can understand it.....").withStyle(style -> style.withColor(0x808080));
        tooltip.add(description);
                // The rune line shows once the script has rolled its enchantment ("name"); the
                // rune name is made on the first tooltip and kept in CustomName after that.
                if (!rolledName.isEmpty()) {
                    String customName = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("CustomName");
                    if (customName.isEmpty()) {
                        // nextInt(5) gives 0 to 4, so a rune name is 10 to 14 characters long; a
                        // draw of 3 gives 13.
                        String randomName = generateRandomSGAName(10 + new Random().nextInt(5));
                        MutableComponent customNameComponent = Component.literal(randomName).withStyle(style -> style.withColor(0xAA00FF));
                        tooltip.add(customNameComponent);
                        // Saving the name sends later tooltips down the else branch, so they show
                        // the same runes.
                        CustomData.update(DataComponents.CUSTOM_DATA, stack, (CompoundTag tag) -> tag.putString("CustomName", randomName));
                    } else {
                        MutableComponent customNameComponent = Component.literal(customName).withStyle(style -> style.withColor(0xAA00FF));
                        tooltip.add(customNameComponent);
                    }
                }
    }

    @Override
    public void inventoryTick(ItemStack stack, Level world, Entity entity, int itemSlot, boolean isSelected) {
        super.inventoryTick(stack, world, entity, itemSlot, isSelected);
        // An existing Enchantment entry marks the script as rolled, so each stack rolls only once.
        String id = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("Enchantment");
        if (!id.isEmpty()) {
            return;
        }

        ResourceLocation enchName = null;
        Holder.Reference<Enchantment> ench = null;

        while (enchName == null) {
            // getRandom returns an Optional whose get() throws if the enchantment registry is
            // empty; the loop draws again only while the key's location is null.
            ench = world.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getRandom(entity.getRandom()).get();
            enchName = ench.key().location();
        }
        id = enchName.toString();
        // The description is stored as resolved text rather than a key, and this is the value that
        // getName and the tooltip check.
        String name = ench.value().description().getString();
        // id is reassigned above, so the lambda needs this effectively final copy.
        String finalId = id;
        CustomData.update(DataComponents.CUSTOM_DATA, stack, (CompoundTag tag) -> {
            tag.putString("Enchantment", finalId);
        });
        CustomData.update(DataComponents.CUSTOM_DATA, stack, (CompoundTag tag) -> {
            tag.putString("name", name);
        });
    }

    /**
     * Builds a string of length characters, each picked uniformly from SGA_CHARS with a fresh
     * Random; a zero or negative length gives an empty string.
     */
    public static String generateRandomSGAName(int length) {
        Random random = new Random();
        StringBuilder nameBuilder = new StringBuilder();

        for (int i = 0; i < length; i++) {
            char randomChar = SGA_CHARS.charAt(random.nextInt(SGA_CHARS.length()));
            nameBuilder.append(randomChar);
        }

        return nameBuilder.toString();
    }

    @OnlyIn(Dist.CLIENT)
    public boolean isFoil(ItemStack itemstack) {
        return true;
    }
}
