// Stand-in for NeoForge's loader and an integrated game (not a NeoForge class): loads the mod as
// ../shared/JOBS.md describes; its main, the start, plays each job once as a player would.
package net.neoforged.fml.loading;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

import com.google.gson.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.locale.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.village.*;
import net.neoforged.neoforge.registries.*;

public class StandInLoader {
    public static final List<ResourceLocation> CHEST_TABLES = Stream.of("simple_dungeon", "stronghold_library", "jungle_temple", "woodland_mansion", "pillager_outpost", "abandoned_mineshaft")
            .map(name -> ResourceLocation.withDefaultNamespace("chests/" + name)).toList();
    private static final Pattern DATA_FILE = Pattern.compile("(?:data|assets)/([^/]+)/(enchantment|worldgen/structure|tags/enchantment|lang)/(.+)\\.json");
    private static final ClassLoader CLASSES = StandInLoader.class.getClassLoader();
    private static ModContainer mod;
    public final ServerLevel level;
    public final Map<ResourceLocation, LootTable> lootTables = new LinkedHashMap<>();

    /**
     * Loads the mod with that game folder. The mod is constructed and the registries filled once a
     * run; the config, setup events, data, loot tables and trades load anew each time, in a new world.
     */
    public static StandInLoader load(Path gameDir) throws Exception {
        FMLPaths.setGameDir(gameDir);
        if (mod == null)
            construct();
        for (ModConfig config : mod.getConfigs())
            config.spec().load(FMLPaths.CONFIGDIR.get().resolve(config.fileName()));
        mod.getEventBus().post(new FMLCommonSetupEvent());
        // Posted on the mod bus on either side, whereas NeoForge fires this event only on the
        // client.
        mod.getEventBus().post(new RegisterMenuScreensEvent());
        return new StandInLoader();
    }

    /** Scans the mod's classes as FML scans its jar, constructs it, registers its subscribers and fills the registries. */
    private static void construct() throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        Path root = Path.of(CLASSES.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList())
                classes.add(Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""), false, CLASSES));
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                mod = new ModContainer(type.getAnnotation(Mod.class).value(), modBus);
                // Needs a constructor taking exactly an IEventBus then a ModContainer, whereas FML
                // also accepts other mixes of IEventBus, ModContainer and Dist, or no arguments.
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, mod);
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null)
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
        }
        for (Registry<?> registry : BuiltInRegistries.ALL)
            modBus.post(new RegisterEvent(registry));
    }

    private StandInLoader() throws Exception {
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        Registry<Structure> structures = new Registry<>(Registries.STRUCTURE);
        Map<String, String> lang = new HashMap<>();
        Map<TagKey<Enchantment>, JsonArray> tags = new HashMap<>();
        for (Map.Entry<MatchResult, JsonObject> file : readDataFiles().entrySet()) {
            MatchResult matcher = file.getKey();
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(matcher.group(1), matcher.group(3));
            JsonObject json = file.getValue();
            switch (matcher.group(2)) {
                case "enchantment" -> enchantments.register(id, new Enchantment(Component.translatable(json.getAsJsonObject("description").get("translate").getAsString()),
                        json.get("weight").getAsInt(), json.get("anvil_cost").getAsInt()));
                case "worldgen/structure" -> structures.register(id, new Structure(json.get("type").getAsString()));
                case "tags/enchantment" -> tags.put(TagKey.create(Registries.ENCHANTMENT, id), json.getAsJsonArray("values"));
                default -> json.entrySet().forEach(entry -> lang.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
        tags.forEach((tag, values) -> values.forEach(value -> enchantments.bindTag(tag, ResourceLocation.parse(value.getAsString()))));
        Language.inject(new Language(lang));
        level = new ServerLevel(new RegistryAccess(List.of(enchantments, structures)));
        // Vanilla's own pools are not rebuilt: each table loads empty, for the mod to add to.
        for (ResourceLocation name : CHEST_TABLES) {
            lootTables.put(name, new LootTable());
            NeoForge.EVENT_BUS.post(new LootTableLoadEvent(name, lootTables.get(name)));
        }
        for (VillagerProfession profession : VillagerProfession.values()) {
            Map<Integer, List<VillagerTrades.ItemListing>> trades = new HashMap<>();
            VillagerTrades.VANILLA.getOrDefault(profession, Map.of()).forEach((level, listings) -> trades.put(level, new ArrayList<>(listings)));
            NeoForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            VillagerTrades.TRADES.put(profession, trades);
        }
    }

    /** The JSON files under data/ and assets/ on the classpath that DATA_FILE names (en_us being the only lang file), by what DATA_FILE matched in their path. */
    private static Map<MatchResult, JsonObject> readDataFiles() throws Exception {
        Map<MatchResult, JsonObject> files = new LinkedHashMap<>();
        for (String top : List.of("data", "assets")) {
            for (URL url : Collections.list(CLASSES.getResources(top))) {
                Path base = Path.of(url.toURI()).getParent();
                try (Stream<Path> paths = Files.walk(base.resolve(top))) {
                    for (Path path : paths.toList()) {
                        Matcher matcher = DATA_FILE.matcher(base.relativize(path).toString().replace(File.separatorChar, '/'));
                        if (matcher.matches()) {
                            try (Reader reader = Files.newBufferedReader(path)) {
                                files.put(matcher.toMatchResult(), JsonParser.parseReader(reader).getAsJsonObject());
                            }
                        }
                    }
                }
            }
        }
        return files;
    }

    /** The start: loads the mod with the game folder run/ and plays each job once. */
    public static void main(String[] args) throws Exception {
        StandInLoader game = load(Path.of("run"));
        ServerLevel level = game.level;
        Path config = FMLPaths.CONFIGDIR.get();
        System.out.println("== Loaded: items " + BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("teo")).toList()
                + ", blocks " + BuiltInRegistries.BLOCK.keySet() + ", menus " + BuiltInRegistries.MENU.keySet() + "\n" + Files.readString(config.resolve("teo-common.toml")));
        try (Stream<Path> recipes = Files.list(config.resolve("teorecipes"))) {
            for (Path recipe : recipes.toList())
                System.out.println(recipe + ":\n" + Files.readString(recipe));
        }
        System.out.println("== Chest loot, one roll of each table");
        game.lootTables.forEach((name, table) -> System.out.println(name + ": " + table.getRandomItems(level.random)));

        Player player = new Player(level);
        player.getInventory().setItem(0, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("teo:enchanted_script"))));
        player.tick();
        ItemStack script = player.getMainHandItem();
        System.out.println("== Carried script: " + script + "\ntooltip " + script.getTooltipLines(Item.TooltipContext.EMPTY, TooltipFlag.NORMAL) + ", glint " + script.getItem().isFoil(script));

        Villager librarian = new Villager(level, VillagerProfession.LIBRARIAN);
        player.interactOn(librarian, InteractionHand.MAIN_HAND);
        player.getInventory().setItem(0, book(level, "minecraft:mending"));
        player.interactOn(librarian, InteractionHand.MAIN_HAND);
        System.out.println("== Librarian given the script, then a mending book: offers " + librarian.getOffers() + ", messages " + player.messages + ", hand " + player.getMainHandItem());

        BlockPos combiner = new BlockPos(2, 64, 0);
        level.setBlock(combiner, BuiltInRegistries.BLOCK.get(ResourceLocation.parse("teo:enchant_combiner")).defaultBlockState(), 3);
        player.useItemOn(combiner);
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, 0, 0, 0);
        AbstractContainerMenu menu = player.containerMenu;
        menu.setCarried(book(level, "minecraft:smite"));
        menu.clicked(0, player);
        menu.setCarried(book(level, "minecraft:bane_of_arthropods"));
        menu.clicked(1, player);
        System.out.println("== Combiner opened, screen drew " + graphics.drawn + "\nsmite I + bane of arthropods I give " + menu.slots.get(2).getItem());
        menu.clicked(2, player);
        System.out.println("took " + menu.getCarried() + ", inputs left: " + menu.slots.get(0).getItem() + ", " + menu.slots.get(1).getItem());
        player.closeContainer();

        Registry<Structure> structures = level.registryAccess().registryOrThrow(Registries.STRUCTURE);
        level.getChunkSource().getGenerator().placeStructure(new BlockPos(640, 70, -320), structures.getHolderOrThrow(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.parse("teo:forgotten_library"))));
        player.getInventory().selected = 8;
        player.getInventory().setItem(8, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("teo:forgotten_library_map"))));
        player.useItem(InteractionHand.MAIN_HAND);
        System.out.println("== Map used, inventory: " + player.getInventory().items.stream().filter(stack -> !stack.isEmpty()).map(stack -> stack.getHoverName().getString() + " " + stack).toList());

        System.out.println("== Smiths' offers");
        for (VillagerProfession profession : List.of(VillagerProfession.TOOLSMITH, VillagerProfession.ARMORER, VillagerProfession.WEAPONSMITH, VillagerProfession.FLETCHER))
            System.out.println(profession + ": " + new Villager(level, profession).getOffers());
    }

    private static ItemStack book(ServerLevel level, String enchantment) {
        Registry<Enchantment> registry = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
        return EnchantedBookItem.createForEnchantment(new EnchantmentInstance(registry.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))), 1));
    }
}
