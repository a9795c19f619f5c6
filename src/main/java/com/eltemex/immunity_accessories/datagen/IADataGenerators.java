/*
 * Registers the mod's five data providers when data generation gathers them. Each provider is
 * added under the side flag it belongs to. A client-only run writes just the item models and the
 * English and Russian lang files, and a server-only run writes just the entity type tags and the
 * recipe.
 */
package com.eltemex.immunity_accessories.datagen;

import com.eltemex.immunity_accessories.datagen.lang.IAEnglishLangProvider;
import com.eltemex.immunity_accessories.datagen.lang.IARussianLangProvider;
import com.eltemex.immunity_accessories.datagen.recipe.IARecipeProvider;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Adds the mod's data providers: models and lang files are client resources, tags and recipes
 * server data.
 */
@EventBusSubscriber(modid = "immunity_accessories", bus = EventBusSubscriber.Bus.MOD)
public class IADataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        // Only the tag and recipe providers receive this registry lookup future; the others take
        // just the output and, for models, the file helper.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();
        // Lets the model and tag providers check what they reference against resources already
        // present; CraftingAndDataTest shows generation failing when a model's texture is missing.
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        generator.addProvider(event.includeClient(), new IAItemModelProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new IAEnglishLangProvider(packOutput));
        generator.addProvider(event.includeClient(), new IARussianLangProvider(packOutput));
        generator.addProvider(event.includeServer(), new IAEntityTypeTagsProvider(packOutput, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new IARecipeProvider(packOutput, lookupProvider));
    }
}
