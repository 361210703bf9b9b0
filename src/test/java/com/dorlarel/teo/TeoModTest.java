/*
 * End-to-end checks of the mod. Each test loads the game through StandInLoader into a JUnit
 * temporary folder, then exercises the registries, the generated config and recipe files, chest
 * loot, carried scripts, librarian trades, the combiner menu, the library map and smith trades.
 * Config changes work by regex edits of config/teo-common.toml followed by another load, so load()
 * must run first to write that file. Books come from the loaded level's enchantment registry; a
 * script is an item whose custom data holds an enchantment id.
 */
package com.dorlarel.teo;

import static net.minecraft.core.component.DataComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorlarel.teo.client.gui.EnchantCombinerScreen;
import com.dorlarel.teo.world.inventory.EnchantCombinerMenu;

import java.nio.file.*;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job played through the stand-in host, each test in its own game folder. */
class TeoModTest {
    /**
     * JUnit gives each test a new empty folder, so config and recipe files never carry over
     * between tests.
     */
    @TempDir
    Path dir;
    StandInLoader game;
    Player player;

    /**
     * Each call replaces both game and player, so objects made before a reload, such as villagers,
     * belong to the old game.
     */
    void load() throws Exception {
        game = StandInLoader.load(dir);
        player = new Player(game.level);
    }

    /**
     * replaceAll changes every match in the file; if nothing matches, the file is rewritten
     * unchanged and the reload keeps the old values.
     */
    void editConfig(String regex, String replacement) throws Exception {
        Path file = dir.resolve("config/teo-common.toml");
        Files.writeString(file, Files.readString(file).replaceAll(regex, replacement));
        load();
    }

    /**
     * Gives null for an id that is not registered, which the assertNotNull checks rely on.
     */
    static <T> T get(Registry<T> registry, String id) {
        return registry.get(ResourceLocation.parse(id));
    }

    /**
     * Looks the id up in the loaded level's enchantment registry and throws IllegalStateException
     * when it is missing.
     */
    Holder<Enchantment> enchantment(String id) {
        return game.level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(id)));
    }

    ItemStack book(String id, int level) {
        return EnchantedBookItem.createForEnchantment(new EnchantmentInstance(enchantment(id), level));
    }

    /**
     * The enchantment is only a string under Enchantment in custom data, so any id can be written
     * into a script.
     */
    static ItemStack script(String id) {
        ItemStack script = new ItemStack(get(BuiltInRegistries.ITEM, "teo:enchanted_script"));
        CustomData.update(CUSTOM_DATA, script, tag -> tag.putString("Enchantment", id));
        return script;
    }

    /**
     * Puts the stack in hotbar slot 0 and right-clicks with the main hand; an empty returned list
     * means no trade was learned.
     */
    List<MerchantOffer> give(Villager villager, ItemStack stack) {
        player.getInventory().setItem(0, stack);
        player.interactOn(villager, InteractionHand.MAIN_HAND);
        return villager.getOffers();
    }

    @Test
    void loadRegistersTheModAndWritesItsConfigAndTheExampleRecipeOnce() throws Exception {
        load();
        for (Registry<?> registry : List.of(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK, BuiltInRegistries.MENU))
            assertNotNull(get(registry, "teo:enchant_combiner"));
        assertNotNull(get(BuiltInRegistries.ITEM, "teo:enchanted_script"));
        assertNotNull(get(BuiltInRegistries.ITEM, "teo:forgotten_library_map"));
        List<String> config = Files.readAllLines(dir.resolve("config/teo-common.toml"));
        assertEquals(7, config.stream().filter(line -> line.startsWith("[")).count());
        assertEquals(4 + 6 * 3, config.stream().filter(line -> line.contains(" = ")).count());
        Path example = dir.resolve("config/teorecipes/example.json");
        // Whitespace is stripped so the pattern holds however the file is laid out; it expects
        // smite 1 and bane of arthropods 1 to appear before a sharpness 1 result.
        String recipe = Files.readString(example).replaceAll("\\s", "");
        assertTrue(recipe.matches(".*:smite\",\"level\":1,.*:bane_of_arthropods\",\"level\":1,.*\"result\":\"minecraft:sharpness\",\"level\":1,.*"), recipe);
        // With the example gone but another recipe file present, loading again must not write the
        // example back.
        Files.delete(example);
        Files.writeString(dir.resolve("config/teorecipes/mine.json"), "{}");
        load();
        assertFalse(Files.exists(example));
    }

    @Test
    void chestLootFollowsTheConfig() throws Exception {
        load();
        // $1 keeps whichever of min or max matched, so both become 3 and each table draws three
        // items.
        editConfig("\"(min|max) roll\" = \\d+", "\"$1 roll\" = 3");
        // The roll counts from the previous edit are still in the file; every weight in the file
        // is raised to a billion.
        editConfig("weight = \\d+", "weight = 1000000000");
        for (ResourceLocation table : StandInLoader.CHEST_TABLES)
            assertEquals("[1 teo:enchanted_script, 1 teo:enchanted_script, 1 teo:enchanted_script]", game.lootTables.get(table).getRandomItems(game.level.random).toString(), table.toString());
        // Rolls are still 3, so each empty list means none of the three rolls produced an item.
        editConfig("weight = \\d+", "weight = 0");
        for (int roll = 0; roll < 50; roll++)
            assertEquals(List.of(), game.lootTables.get(StandInLoader.CHEST_TABLES.get(0)).getRandomItems(game.level.random));
    }

    @Test
    void aCarriedScriptLearnsOneEnchantmentAndKeepsItsRuneLine() throws Exception {
        load();
        ItemStack script = new ItemStack(get(BuiltInRegistries.ITEM, "teo:enchanted_script"));
        player.getInventory().setItem(5, script);
        // Slot 5 is not the selected slot, so the script changes without being held; one tick is
        // enough for it to gain an enchantment and a name.
        player.tick();
        CompoundTag tag = script.get(CUSTOM_DATA).copyTag();
        // The expected name is built from whichever enchantment was picked, since the test does
        // not fix that choice.
        String name = enchantment(tag.getString("Enchantment")).value().description().getString();
        assertEquals("Enchanted Script (" + name + ")", script.getHoverName().getString());
        for (int tick = 0; tick < 20; tick++)
            player.tick();
        assertEquals(tag.toString(), script.get(CUSTOM_DATA).copyTag().toString());
        String tooltip = script.getTooltipLines(Item.TooltipContext.EMPTY, TooltipFlag.NORMAL).toString();
        // The fixed description line must be followed by a last line of 10 to 14 characters, and a
        // second call must give the same text.
        assertTrue(tooltip.matches("\\[.*, A paper piece containing runes, maybe someone can understand it....., .{10,14}]"), tooltip);
        assertEquals(tooltip, script.getTooltipLines(Item.TooltipContext.EMPTY, TooltipFlag.NORMAL).toString());
        assertTrue(script.getItem().isFoil(script));
    }

    @Test
    void aLibrarianLearnsWhatItCanUpToThreeBookTrades() throws Exception {
        load();
        Villager librarian = new Villager(game.level, VillagerProfession.LIBRARIAN);
        // A soul speed script and complex_knowledge as either book or script are each refused,
        // with one chat message per refusal.
        for (ItemStack refused : List.of(script("minecraft:soul_speed"), book("teo:complex_knowledge", 1), script("teo:complex_knowledge")))
            assertEquals(List.of(), give(librarian, refused));
        assertEquals(3, player.messages.size());
        assertEquals("This enchantment is too complex for them to understand.", player.messages.get(0).getString());
        // A farmer takes nothing: its offers stay empty and the script stays in the player's hand.
        assertEquals(List.of(), give(new Villager(game.level, VillagerProfession.FARMER), script("minecraft:sharpness")));
        assertFalse(player.getMainHandItem().isEmpty());
        // 25 - weight 10 + level 1 * anvil cost 1 emeralds and a book, give or take a fifth.
        String offer = give(librarian, script("minecraft:sharpness")).toString();
        // The pattern accepts 14 to 18 emeralds plus one book, for a book of sharpness 1.
        assertTrue(offer.matches("\\[ItemCost\\[item=minecraft:emerald, count=1[4-8]] \\+ ItemCost\\[item=minecraft:book, count=1] -> 1 minecraft:enchanted_book .*minecraft:sharpness=1.*"), offer);
        // The script is used up when the trade is learned.
        assertTrue(player.getMainHandItem().isEmpty());
        assertTrue(give(librarian, book("minecraft:sharpness", 3)).toString().contains("minecraft:sharpness=3"));
        ItemStack knowledge = book("teo:complex_knowledge", 1);
        // A complex_knowledge book that also carries soul speed 2 is accepted for its soul speed,
        // at that level, even though a soul speed script was refused earlier.
        knowledge.enchant(enchantment("minecraft:soul_speed"), 2);
        assertTrue(give(librarian, knowledge).get(1).toString().contains("minecraft:soul_speed=2"));
        // Smite brings the list to three; bane of arthropods then adds nothing and its script
        // stays in hand.
        assertEquals(3, give(librarian, script("minecraft:smite")).size());
        assertEquals(3, give(librarian, script("minecraft:bane_of_arthropods")).size());
        assertFalse(player.getMainHandItem().isEmpty());
    }

    /**
     * Puts a book on the cursor and clicks the slot, which drops it into an empty slot; slots 0
     * and 1 are the inputs.
     */
    void place(EnchantCombinerMenu menu, String enchantment, int level, int slot) {
        menu.setCarried(book(enchantment, level));
        menu.clicked(slot, player);
    }

    @Test
    void theCombinerCombinesByTheRecipesInConfig() throws Exception {
        load();
        // The recipe turns a mending book plus a smite 2 book into a soul speed result that is not
        // a book. Single quotes are swapped for double quotes to make valid JSON. The file is
        // written after load() with no reload, so the combiner must read the folder after loading.
        Files.writeString(dir.resolve("config/teorecipes/to_script.json"), ("{'input1': {'enchantment': 'minecraft:mending', 'is_an_enchanted_book': true}, 'input2': {'enchantment': 'minecraft:smite',"
                + " 'level': 2, 'is_an_enchanted_book': true}, 'output': {'result': 'minecraft:soul_speed', 'is_an_enchanted_book': false}}").replace('\'', '"'));
        // An empty object lacks every field, and the combiner must still work while it sits in the
        // folder.
        Files.writeString(dir.resolve("config/teorecipes/missing_fields.json"), "{}");
        BlockPos pos = new BlockPos(1, 64, 0);
        game.level.setBlock(pos, get(BuiltInRegistries.BLOCK, "teo:enchant_combiner").defaultBlockState(), 3);
        player.useItemOn(pos);
        EnchantCombinerMenu menu = (EnchantCombinerMenu) player.containerMenu;
        assertInstanceOf(EnchantCombinerScreen.class, Minecraft.getInstance().screen);
        // Bane of arthropods goes in slot 0 and smite in slot 1, the reverse of their order in the
        // example file, yet sharpness 1 still appears.
        place(menu, "minecraft:smite", 1, 1);
        place(menu, "minecraft:bane_of_arthropods", 1, 0);
        // Slot 2 is the result; a book keeps its enchantment under STORED_ENCHANTMENTS.
        assertEquals(1, menu.get().get(2).getItem().get(STORED_ENCHANTMENTS).getLevel(enchantment("minecraft:sharpness")));
        menu.clicked(2, player);
        assertEquals(Items.ENCHANTED_BOOK, menu.getCarried().getItem());
        assertTrue(menu.get().get(0).getItem().isEmpty() && menu.get().get(1).getItem().isEmpty());
        // Clearing the cursor discards the sharpness book, so it is not among the books counted
        // after closing.
        menu.setCarried(ItemStack.EMPTY);
        place(menu, "minecraft:smite", 1, 0);
        place(menu, "minecraft:bane_of_arthropods", 1, 1);
        // Clicking an input with an empty cursor picks the bane book up, and with one input gone
        // the result must disappear.
        menu.clicked(1, player);
        assertTrue(menu.get().get(2).getItem().isEmpty());
        player.closeContainer();
        // Two books: the smite book left in slot 0 and the bane book still on the cursor, both
        // handed back when the menu closes.
        assertEquals(2, player.getInventory().items.stream().filter(stack -> stack.is(Items.ENCHANTED_BOOK)).count());
        player.useItemOn(pos);
        menu = (EnchantCombinerMenu) player.containerMenu;
        place(menu, "minecraft:mending", 1, 0);
        place(menu, "minecraft:smite", 2, 1);
        CompoundTag result = menu.get().get(2).getItem().get(CUSTOM_DATA).copyTag();
        assertTrue(result.toString().matches("\\{Enchantment=minecraft:soul_speed, name=Soul Speed, CustomName=.{10,14}}"), result.toString());
    }

    @Test
    void theMapLeadsToTheNearerLibraryWithinRange() throws Exception {
        load();
        Holder<Structure> library = game.level.registryAccess().registryOrThrow(Registries.STRUCTURE).getHolderOrThrow(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.parse("teo:forgotten_library")));
        var generator = game.level.getChunkSource().getGenerator();
        // This library is 101 chunks out along x, at block 1616; with only it placed, the map is
        // not used up.
        generator.placeStructure(new BlockPos(101 * 16, 64, 0), library);
        ItemStack map = new ItemStack(get(BuiltInRegistries.ITEM, "teo:forgotten_library_map"));
        player.getInventory().setItem(0, map);
        player.useItem(InteractionHand.MAIN_HAND);
        assertSame(map, player.getMainHandItem());
        // Measured from the origin, the squared distances are 400²+300² = 250000 and 200²+100² =
        // 50000, so the library at -200, 100 is the nearer one.
        generator.placeStructure(new BlockPos(400, 64, 300), library);
        generator.placeStructure(new BlockPos(-200, 64, 100), library);
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(map.isEmpty());
        ItemStack filled = player.getInventory().items.stream().filter(stack -> stack.is(Items.FILLED_MAP)).findFirst().orElseThrow();
        assertEquals("Forgotten Library Map", filled.getHoverName().getString());
        assertEquals("map centred at -200, 100 marking {+=Decoration[type=MapDecorationType[assetId=red_x], x=-200, z=100]}", filled.get(MAP_DATA).toString());
    }

    @Test
    void smithTradesLoseTheirEnchantmentsWhileTheToggleIsOn() throws Exception {
        load();
        // Toolsmith's toggle is on in the default config, so its first offer has no ENCHANTMENTS
        // component.
        assertFalse(new Villager(game.level, VillagerProfession.TOOLSMITH).getOffers().get(0).getResult().has(ENCHANTMENTS));
        // The pattern must match the key as written in the file; after the reload the toolsmith
        // keeps its enchantments while the armorer, still on, loses them.
        editConfig("\"Disable Toolsmith\" = true", "\"Disable Toolsmith\" = false");
        assertTrue(new Villager(game.level, VillagerProfession.TOOLSMITH).getOffers().get(0).getResult().has(ENCHANTMENTS));
        assertFalse(new Villager(game.level, VillagerProfession.ARMORER).getOffers().get(0).getResult().has(ENCHANTMENTS));
    }
}
