/*
 * Registers one recipe serializer for the amulet recipe, using the generic simple crafting
 * serializer that builds a CharmAmuletRecipe through a constructor reference.
 */
package com.eltemex.immunity_accessories.core.registry;

import com.eltemex.immunity_accessories.common.crafting.CharmAmuletRecipe;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IARecipes {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "immunity_accessories");

    public static final Supplier<RecipeSerializer<CharmAmuletRecipe>> CHARM_AMULET_RECIPE =
            RECIPE_SERIALIZERS.register("charm_amulet", () -> new SimpleCraftingRecipeSerializer<>(CharmAmuletRecipe::new));

    /**
     * Must be given the mod event bus so the serializer is registered before recipes that name it
     * are loaded.
     */
    public static void register(IEventBus bus) {
        RECIPE_SERIALIZERS.register(bus);
    }
}
