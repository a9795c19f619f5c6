// Stand-in for Minecraft's RecipeManager: finds a recipe by reading its JSON from the classpath
// (data/<ns>/recipe/<path>.json) through the serializer its "type" names.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class RecipeManager {
    /**
     * The file is read and parsed on each call and the bare recipe returned, unlike Minecraft's
     * manager, which loads all recipes on reload and returns holders.
     */
    public static Optional<CustomRecipe> byKey(ResourceLocation id) {
        try (InputStream in = RecipeManager.class.getResourceAsStream("/data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json")) {
            if (in == null) {
                return Optional.empty();
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return Optional.of(BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString())).fromJson(json));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
