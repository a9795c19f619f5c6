/*
 * Generates the mod's recipe JSON during data generation. It registers one special crafting recipe
 * whose matching and result come from the CharmAmuletRecipe class rather than from fixed
 * ingredients.
 */
package com.eltemex.immunity_accessories.datagen.recipe;

import com.eltemex.immunity_accessories.ImmunityAccessories;
import com.eltemex.immunity_accessories.common.crafting.CharmAmuletRecipe;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SpecialRecipeBuilder;

public class IARecipeProvider extends RecipeProvider {

    public IARecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> provider) {
        super(output, provider);
    }

    @Override
    protected void buildRecipes(RecipeOutput recipeOutput) {

        // SpecialRecipeBuilder writes only the recipe type. The game builds a CharmAmuletRecipe
        // through its constructor, and the file is saved under the id made from "charm_amulet".
        SpecialRecipeBuilder.special(CharmAmuletRecipe::new)
                .save(recipeOutput, ImmunityAccessories.id("charm_amulet"));

    }
}
