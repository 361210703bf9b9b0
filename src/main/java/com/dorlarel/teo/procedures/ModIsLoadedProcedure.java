/*
 * Writes a sample recipe file at common setup when config/teorecipes contains no .json file. The
 * file pairs two level-1 enchanted-book inputs with one enchanted-book output, using the keys
 * enchantment, level and is_an_enchanted_book, and result in place of enchantment for the output.
 * When any .json file is already present, nothing is written, so files the user has edited are
 * left untouched.
 */
package com.dorlarel.teo.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.annotation.Nullable;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Listens on the mod bus, where FMLCommonSetupEvent is posted.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ModIsLoadedProcedure {
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        execute();
    }

    public static void execute() {
        // No event is passed on, because the body reads nothing from it.
        execute(null);
    }

    private static void execute(@Nullable Event event) {
        // The path is built from the game directory, so it resolves under that directory's config
        // folder.
        File configDir = new File(FMLPaths.GAMEDIR.get().toString() + "/config/teorecipes/");
        File examplejson = new File(configDir, File.separator + "example.json");
        // The filter ignores case, so files ending in .JSON also count; listFiles returns null
        // when the folder does not exist yet.
        File[] jsonFiles = configDir.listFiles((dir, name) -> name.toLowerCase().endsWith(".json")); // Get all files with .json extension
        // Covers both a missing folder (null) and an empty one.
        boolean hasJsonFiles = jsonFiles != null && jsonFiles.length > 0; // Check if there are any JSON files

        JsonObject main = new JsonObject(); // Create main JSON object
        JsonObject input1 = new JsonObject(); // Create sub-object for input1
        JsonObject input2 = new JsonObject(); // Create sub-object for input2
        JsonObject output = new JsonObject(); // Create sub-object for output

        if (!hasJsonFiles) {
            System.out.println("here");
            try {
                // mkdirs creates the teorecipes folder and any missing parents before the file is
                // made.
                examplejson.getParentFile().mkdirs();
                examplejson.createNewFile();
            } catch (IOException exception) {
                // An error here is only printed; the write below is still attempted.
                exception.printStackTrace();
            }

            // Set values for input1
            input1.addProperty("enchantment", "minecraft:smite");
            input1.addProperty("level", 1);
            input1.addProperty("is_an_enchanted_book", true);
            main.add("input1", input1);

            // Set values for input2
            input2.addProperty("enchantment", "minecraft:bane_of_arthropods");
            input2.addProperty("level", 1);
            input2.addProperty("is_an_enchanted_book", true);
            main.add("input2", input2);

            // Set values for output
            output.addProperty("result", "minecraft:sharpness");
            output.addProperty("level", 1);
            output.addProperty("is_an_enchanted_book", true);
            // The output object uses result where the inputs use enchantment.
            main.add("output", output);

            // Write to file
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            try {
                // FileWriter replaces any existing contents of example.json with the
                // pretty-printed JSON.
                FileWriter fileWriter = new FileWriter(examplejson);
                fileWriter.write(gson.toJson(main)); // Write the JSON object to file
                fileWriter.close();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }
}
