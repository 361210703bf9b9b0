/*
 * Crafts an enchanted book or script in slot 2 of a player's open menu when slots 0 and 1 hold the
 * two inputs of a JSON recipe from the config folder's teorecipes directory. execute runs only on
 * the server and reads and parses every recipe file on each call. It tests the inputs in both slot
 * orders with isMatchingEnchantment and hands any match to matchRecipe, which builds the result
 * item. Each recipe is checked on its own, so if several match, each one overwrites slot 2 and the
 * last in listing order remains.
 */
package com.dorlarel.teo.procedures;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorlarel.teo.init.TeoModItems;
import com.dorlarel.teo.item.EnchantedScriptItem;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.FMLPaths;

public class TestProcedure {

    public static void execute(Entity entity) {
        if (entity == null || entity.level().isClientSide())
            return;

        // 指定JSON文件夹路径
        File recipeFolder = new File(FMLPaths.CONFIGDIR.get().toFile(), "teorecipes");
        // listFiles returns null when the folder is missing or can't be read, and then nothing
        // happens.
        File[] files = recipeFolder.listFiles((dir, name) -> name.endsWith(".json"));

        if (files != null) {
            for (File file : files) {
                // Each file has its own try block, so a failing file is reported and skipped and
                // the loop goes on to the next one.
                try (Reader reader = new FileReader(file)) {
                    JsonObject recipe = JsonParser.parseReader(reader).getAsJsonObject();

                    // A missing input1, input2 or output object, or a missing enchantment, result
                    // or is_an_enchanted_book key, makes the reads below throw, which skips the
                    // file; only level falls back to 1.
                    JsonObject input1 = recipe.getAsJsonObject("input1");
                    JsonObject input2 = recipe.getAsJsonObject("input2");
                    JsonObject output = recipe.getAsJsonObject("output");

                    String input1Enchantment = input1.get("enchantment").getAsString();
                    int input1Level = input1.has("level") ? input1.get("level").getAsInt() : 1;
                    boolean input1IsEnchantedBook = input1.get("is_an_enchanted_book").getAsBoolean();

                    String input2Enchantment = input2.get("enchantment").getAsString();
                    int input2Level = input2.has("level") ? input2.get("level").getAsInt() : 1;
                    boolean input2IsEnchantedBook = input2.get("is_an_enchanted_book").getAsBoolean();

                    String outputEnchantment = output.get("result").getAsString();
                    int outputLevel = output.has("level") ? output.get("level").getAsInt() : 1;
                    boolean outputIsEnchantedBook = output.get("is_an_enchanted_book").getAsBoolean();

                    // The menu must expose its slots as a Map keyed by index through Supplier;
                    // other menus are left alone.
                    if (entity instanceof Player playerEntity
                            && playerEntity.containerMenu instanceof Supplier<?> s && s.get() instanceof Map<?, ?> slots) {

                        ItemStack item0 = ((Slot) slots.get(0)).getItem();
                        ItemStack item1 = ((Slot) slots.get(1)).getItem();

                        // Get enchantment holders
                        Registry<Enchantment> enchantmentRegistry = entity.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
                        // An enchantment id not found in the registry throws here, and that
                        // recipe file is skipped.
                        Holder<Enchantment> holder1 = enchantmentRegistry.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(input1Enchantment)));
                        Holder<Enchantment> holder2 = enchantmentRegistry.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(input2Enchantment)));

                        // 检查物品是否符合条件
                        boolean match1 = isMatchingEnchantment(item0, holder1, input1Level, input1IsEnchantedBook) &&
                                isMatchingEnchantment(item1, holder2, input2Level, input2IsEnchantedBook);
                        // Checking the swapped arrangement lets the two inputs sit in either slot.
                        boolean match2 = isMatchingEnchantment(item0, holder2, input2Level, input2IsEnchantedBook) &&
                                isMatchingEnchantment(item1, holder1, input1Level, input1IsEnchantedBook);

                        if (match1 || match2) {
                            matchRecipe(slots, outputEnchantment, outputLevel, outputIsEnchantedBook, entity.level());
                            // Syncs the new slot 2 contents to the client.
                            playerEntity.containerMenu.broadcastChanges();
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The output id is resolved before the item type is chosen, so an unknown id throws for
     * scripts too, and slot 2 stays as it was.
     */
    private static void matchRecipe(Map<?, ?> slots, String outputEnchantment, int outputLevel, boolean isOutputEnchantedBook, Level level) {
        ItemStack result = new ItemStack(isOutputEnchantedBook ? Items.ENCHANTED_BOOK : TeoModItems.ENCHANTED_SCRIPT.get());
        Holder<Enchantment> outputHolder = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(outputEnchantment)));
        if (result.getItem() instanceof EnchantedBookItem) {
            result.enchant(outputHolder, outputLevel);
        }
        else {
            // Each update call copies the tag, applies one put and stores it again, so the three
            // calls add up to one tag holding all three keys.
            CustomData.update(DataComponents.CUSTOM_DATA, result, tag -> tag.putString("Enchantment", outputEnchantment));
            // Stores the enchantment's display text at the time of crafting, not a translation
            // key.
            CustomData.update(DataComponents.CUSTOM_DATA, result, tag -> tag.putString("name", outputHolder.value().description().getString()));
            
            // nextInt(5) gives 0 to 4, so the name is 10 to 14 characters long.
            String customname = EnchantedScriptItem.generateRandomSGAName(10 + new Random().nextInt(5));// 名字长度
            CustomData.update(DataComponents.CUSTOM_DATA, result, tag -> tag.putString("CustomName", customname));
        }
        ((Slot) slots.get(2)).set(result);
    }

    /**
     * Returns true only on a positive match; any other item, including an empty stack, gives
     * false.
     */
    private static boolean isMatchingEnchantment(ItemStack item, Holder<Enchantment> enchantment, int level, boolean isEnchantedBook) {
        boolean match = false;
        // A book must store exactly one enchantment at exactly the required level; for example, a
        // book with that enchantment at level 2 fails a level 1 requirement.
        if (isEnchantedBook && item.getItem() instanceof EnchantedBookItem) {
            ItemEnchantments itemEnchantments = item.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
            if (!itemEnchantments.isEmpty() && itemEnchantments.size() == 1) {
                match = itemEnchantments.getLevel(enchantment) == level;
            }
        } else if (item.getItem() == TeoModItems.ENCHANTED_SCRIPT.get()) {
            // getString yields an empty string when the key is absent, which the check below turns
            // into no match.
            String tag = item.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("Enchantment");
            if (tag != null && !tag.isEmpty()) {
                // An id without a namespace is read as "minecraft:", as the recipe ids are.
                match = enchantment.getRegisteredName().equals(ResourceLocation.parse(tag).toString());
            }
        }
        return match;
    }
}
