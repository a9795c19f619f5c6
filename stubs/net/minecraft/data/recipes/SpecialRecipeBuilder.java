// Stand-in for Minecraft's SpecialRecipeBuilder: a special recipe's JSON is its serializer's id
// and its category.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;

public class SpecialRecipeBuilder {
    private final Function<CraftingBookCategory, ? extends CustomRecipe> factory;

    private SpecialRecipeBuilder(Function<CraftingBookCategory, ? extends CustomRecipe> factory) {
        this.factory = factory;
    }

    public static SpecialRecipeBuilder special(Function<CraftingBookCategory, ? extends CustomRecipe> factory) {
        return new SpecialRecipeBuilder(factory);
    }

    public void save(RecipeOutput output, ResourceLocation id) {
        CustomRecipe recipe = factory.apply(CraftingBookCategory.MISC);
        JsonObject json = new JsonObject();
        json.addProperty("type", BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.getSerializer()).toString());
        json.addProperty("category", recipe.category().getSerializedName());
        // This hands over hand-built JSON, where Minecraft passes the recipe object for its codec
        // to encode.
        output.accept(id, json);
    }
}
