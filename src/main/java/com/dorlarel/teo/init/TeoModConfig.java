/*
 * Declares the mod's configuration: a static initializer fills one spec builder section by
 * section, then builds the spec that is read from and written to the config file. One section
 * holds four booleans for villager trades. Six further sections each hold a weight and a min and
 * max roll count for one loot table. Other code reads these through the static ConfigValue fields,
 * whose get() returns the loaded value, so they only mean something once the config has loaded.
 */
package com.dorlarel.teo.init;

import net.neoforged.neoforge.common.ModConfigSpec;

public class TeoModConfig {
    /**
     * Shared builder; every define call adds an entry under whichever section push has opened, so
     * the calls must run in the order shown.
     */
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * Assigned only after every entry has been defined, so the built spec covers all of them.
     */
    public static final ModConfigSpec SPEC;

    static {
        // Each push opens a section named by its string and must be closed by a matching pop; the
        // section name becomes part of the path of every key defined inside it.
        BUILDER.push("Disable enchantments on villagers trades");
        // define takes the key and the default, and the entry's accepted type follows the default,
        // so a non-boolean value in the file does not pass as valid and falls back to true.
        DISABLE_TOOLSMITH = BUILDER.comment("Disable enchantments in Toolsmith's trades").define("Disable Toolsmith", true);
        DISABLE_ARMORER = BUILDER.comment("Disable enchantments in Armorer's trades").define("Disable Armorer", true);
        DISABLE_WEAPONSMITH = BUILDER.comment("Disable enchantments in Weaponsmith's trades").define("Disable Weaponsmith", true);
        DISABLE_FLETCHER = BUILDER.comment("Disable enchantments in Fletcher's trades").define("Disable Fletcher", true);

        // Closing the section before the next push keeps each loot section a sibling rather than
        // nesting it under the trade section.
        BUILDER.pop();
        BUILDER.push("Enchanted Script in Simple dungeon loot table");
        // The keys weight, min roll and max roll repeat in every loot section and stay distinct
        // only because each sits under its own pushed section; dropping a push/pop pair would make
        // them collide.
        ES_WEIGHT_SIMPLE_DUNGEON = BUILDER.comment("Weight in Simple Dungeon, default 10").define("weight", 10);
        // Integer entries are checked only for type, and nothing here links min roll to max roll.
        SIMPLE_DUNGEON_MIN_ROLL = BUILDER.comment("Minimal amount of rolls").define("min roll", 1);
        SIMPLE_DUNGEON_MAX_ROLL = BUILDER.comment("Max amount of rolls").define("max roll", 2);

        BUILDER.pop();
        BUILDER.push("Enchanted Script in Stronghold Library loot table");
        ES_WEIGHT_STRONGHOLD_LIBRARY = BUILDER.comment("Weight in Stronghold library, default 10").define("weight", 10);
        STRONGHOLD_LIBRARY_MIN_ROLL = BUILDER.comment("Minimal amount of rolls").define("min roll", 4);
        STRONGHOLD_LIBRARY_MAX_ROLL = BUILDER.comment("Max amount of rolls").define("max roll", 6);

        BUILDER.pop();
        BUILDER.push("Enchanted Script in Jungle Temple loot table");
        ES_WEIGHT_JUNGLE_TEMPLE = BUILDER.comment("Weight in Jungle Temple, default 5").define("weight", 5);
        JUNGLE_TEMPLE_MIN_ROLL = BUILDER.comment("Minimal amount of rolls").define("min roll", 2);
        JUNGLE_TEMPLE_MAX_ROLL = BUILDER.comment("Max amount of rolls").define("max roll", 4);

        BUILDER.pop();
        BUILDER.push("Enchanted Script in Woodland Mansion loot table");
        ES_WEIGHT_WOODLAND_MANSION = BUILDER.comment("Weight in Woodland Mansion, default 5").define("weight", 5);
        WOODLAND_MANSION_MIN_ROLL = BUILDER.comment("Minimal amount of rolls").define("min roll", 2);
        WOODLAND_MANSION_MAX_ROLL = BUILDER.comment("Max amount of rolls").define("max roll", 4);

        BUILDER.pop();
        BUILDER.push("Enchanted Script in Pillager Outpost loot table");
        ES_WEIGHT_PILLAGER_OUTPOST = BUILDER.comment("Weight in Pillager Outpost, default 1").define("weight", 1);
        PILLAGER_OUTPOST_MIN_ROLL = BUILDER.comment("Minimal amount of rolls").define("min roll", 1);
        PILLAGER_OUTPOST_MAX_ROLL = BUILDER.comment("Max amount of rolls").define("max roll", 1);

        BUILDER.pop();
        BUILDER.push("Enchanted Script in Mineshaft loot table");
        ES_WEIGHT_MINESHAFT = BUILDER.comment("Weight in Mineshaft, default 5").define("weight", 10);
        MINESHAFT_MIN_ROLL = BUILDER.comment("Minimal amount of rolls").define("min roll", 1);
        MINESHAFT_MAX_ROLL = BUILDER.comment("Max amount of rolls").define("max roll", 3);
        BUILDER.pop();

        // By this point every push has been matched by a pop.
        SPEC = BUILDER.build();
    }

    /**
     * Blank finals declared after the static block; Java lets the block above assign them because
     * it only writes them, and never reads them, before these declarations.
     */
    public static final ModConfigSpec.ConfigValue<Boolean> DISABLE_TOOLSMITH;
    public static final ModConfigSpec.ConfigValue<Boolean> DISABLE_ARMORER;
    public static final ModConfigSpec.ConfigValue<Boolean> DISABLE_WEAPONSMITH;
    public static final ModConfigSpec.ConfigValue<Boolean> DISABLE_FLETCHER;

    public static final ModConfigSpec.ConfigValue<Integer> ES_WEIGHT_SIMPLE_DUNGEON;
    public static final ModConfigSpec.ConfigValue<Integer> SIMPLE_DUNGEON_MIN_ROLL;
    public static final ModConfigSpec.ConfigValue<Integer> SIMPLE_DUNGEON_MAX_ROLL;

    public static final ModConfigSpec.ConfigValue<Integer> ES_WEIGHT_STRONGHOLD_LIBRARY;
    public static final ModConfigSpec.ConfigValue<Integer> STRONGHOLD_LIBRARY_MIN_ROLL;
    public static final ModConfigSpec.ConfigValue<Integer> STRONGHOLD_LIBRARY_MAX_ROLL;

    public static final ModConfigSpec.ConfigValue<Integer> ES_WEIGHT_JUNGLE_TEMPLE;
    public static final ModConfigSpec.ConfigValue<Integer> JUNGLE_TEMPLE_MIN_ROLL;
    public static final ModConfigSpec.ConfigValue<Integer> JUNGLE_TEMPLE_MAX_ROLL;

    public static final ModConfigSpec.ConfigValue<Integer> ES_WEIGHT_WOODLAND_MANSION;
    public static final ModConfigSpec.ConfigValue<Integer> WOODLAND_MANSION_MIN_ROLL;
    public static final ModConfigSpec.ConfigValue<Integer> WOODLAND_MANSION_MAX_ROLL;

    public static final ModConfigSpec.ConfigValue<Integer> ES_WEIGHT_PILLAGER_OUTPOST;
    public static final ModConfigSpec.ConfigValue<Integer> PILLAGER_OUTPOST_MIN_ROLL;
    public static final ModConfigSpec.ConfigValue<Integer> PILLAGER_OUTPOST_MAX_ROLL;

    public static final ModConfigSpec.ConfigValue<Integer> ES_WEIGHT_MINESHAFT;
    public static final ModConfigSpec.ConfigValue<Integer> MINESHAFT_MIN_ROLL;
    public static final ModConfigSpec.ConfigValue<Integer> MINESHAFT_MAX_ROLL;
}
