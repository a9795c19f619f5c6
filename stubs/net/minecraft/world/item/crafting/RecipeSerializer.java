// Stand-in for Minecraft's RecipeSerializer: reads a recipe from its JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

public interface RecipeSerializer<T extends CustomRecipe> {
    /**
     * Minecraft's serializers decode through codecs, not this method.
     */
    T fromJson(JsonObject json);
}
