/*
 * Generates data-gen crafting recipes that combine the golden charm with one cursed crystal to
 * make a matching charm amulet. generateAll passes every CursedCrystalType to generate, which
 * derives the crystal, result and recipe IDs from the type's namespace and path and hands a
 * CharmAmuletRecipe to the consumer. That nested class writes a shapeless crafting JSON with the
 * two ingredients and no advancement.
 */
package com.eltemex.immunity_accessories.datagen.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eltemex.immunity_accessories.common.items.cursed.CursedCrystalType;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Генератор рецептов для CharmAmulet.
 * Рецепт: Золотой амулет + Проклятый кристалл → CharmAmulet
 */
public class CharmAmuletRecipeBuilder {

    /**
     * Ingredient and result IDs are plain strings that go straight into the JSON and are never
     * checked against the item registry here.
     */
    private static final String GOLDEN_CHARM_ID = "immunity_accessories:golden_charm";

    /**
     * Генерирует все рецепты для всех возможных CharmAmulet.
     */
    public static void generateAll(Consumer<FinishedRecipe> consumer) {
        // Writes one recipe per constant in declaration order. shouldRegister is not consulted, so
        // recipes are written for gated types as well.
        for (CursedCrystalType crystalType : CursedCrystalType.values()) {
            generate(consumer, crystalType);
        }
    }

    /**
     * Генерирует рецепт для конкретного типа эффекта.
     * 
     * @param consumer Consumer для регистрации рецепта
     * @param crystalType Тип проклятого кристалла
     */
    public static void generate(Consumer<FinishedRecipe> consumer, CursedCrystalType crystalType) {
        // For BLEEDING this gives crystal
        // immunity_accessories:cursed_crystal_attributeslib_bleeding and result
        // immunity_accessories:charm_amulet_attributeslib_bleeding. The result name is built from
        // namespace and path directly rather than through getItemName.
        String curseId = "immunity_accessories:" + crystalType.getItemName();
        String charmAmuletId = "immunity_accessories:charm_amulet_" + 
            crystalType.getNamespace() + "_" + crystalType.getPath();

        // Формируем путь для файла рецепта
        String recipeName = "charm_amulet/charm_amulet_" + 
            crystalType.getNamespace() + "_" + crystalType.getPath();
        
        // The charm_amulet/ prefix puts every recipe in its own subfolder. Unique namespace and
        // path pairs keep the IDs distinct, even though stun appears under both born_in_chaos_v1
        // and cataclysm.
        ResourceLocation recipeId = new ResourceLocation("immunity_accessories", recipeName);
        
        consumer.accept(new CharmAmuletRecipe(
            recipeId,
            GOLDEN_CHARM_ID,
            curseId,
            charmAmuletId
        ));
    }

    /**
     * Реализация FinishedRecipe для CharmAmulet.
     */
    public static class CharmAmuletRecipe implements FinishedRecipe {
        private final ResourceLocation id;
        private final String goldenCharmId;
        private final String crystalId;
        private final String resultId;

        public CharmAmuletRecipe(ResourceLocation id, String goldenCharmId, String crystalId, String resultId) {
            this.id = id;
            this.goldenCharmId = goldenCharmId;
            this.crystalId = crystalId;
            this.resultId = resultId;
        }

        @Override
        public void serializeRecipeData(JsonObject json) {
            // This type string must agree with getType, which returns the vanilla shapeless
            // serializer.
            json.addProperty("type", "minecraft:crafting_shapeless");
            json.addProperty("category", "misc");
            
            // A shapeless recipe ignores grid position, so the order of these two entries does not
            // affect matching.
            JsonArray ingredients = new JsonArray();
            
            JsonObject goldenCharm = new JsonObject();
            goldenCharm.addProperty("item", goldenCharmId);
            ingredients.add(goldenCharm);
            
            JsonObject crystal = new JsonObject();
            crystal.addProperty("item", crystalId);
            ingredients.add(crystal);
            
            json.add("ingredients", ingredients);
            
            // No count is written, so the recipe produces the serializer's default of one amulet.
            JsonObject result = new JsonObject();
            result.addProperty("item", resultId);
            json.add("result", result);
        }

        @Override
        public ResourceLocation getId() {
            return id;
        }

        @Override
        public RecipeSerializer<?> getType() {
            return RecipeSerializer.SHAPELESS_RECIPE;
        }

        @Nullable
        @Override
        public JsonObject serializeAdvancement() {
            // Returning null here and from getAdvancementId means no recipe-unlock advancement is
            // generated alongside these recipes.
            return null;
        }

        @Nullable
        @Override
        public ResourceLocation getAdvancementId() {
            return null;
        }
    }
}
