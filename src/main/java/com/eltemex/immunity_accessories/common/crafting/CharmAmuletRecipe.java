/*
 * Implements the shapeless amulet recipe. matches and assemble both scan the grid through
 * findCrystal, so a grid matches exactly when it yields a crystal. assemble then turns that
 * crystal's effect id into an amulet.
 */
package com.eltemex.immunity_accessories.common.crafting;

import com.eltemex.immunity_accessories.common.items.CursedCrystalItem;
import com.eltemex.immunity_accessories.common.items.curios.CharmAmuletItem;
import com.eltemex.immunity_accessories.core.registry.IAItems;
import com.eltemex.immunity_accessories.core.registry.IARecipes;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * Sacred Charm + Cursed Crystal, shapeless, gives the Charm Amulet of the crystal's effect.
 */
public class CharmAmuletRecipe extends CustomRecipe {

    public CharmAmuletRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return findCrystal(input) != null;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        ItemStack crystal = findCrystal(input);
        // EMPTY is returned for a grid that doesn't match.
        return crystal != null ? CharmAmuletItem.create(CursedCrystalItem.getEffectId(crystal)) : ItemStack.EMPTY;
    }

    /**
     * The crystal of a grid holding exactly one Sacred Charm and exactly one Cursed Crystal that
     * stores an effect id, in any slots, and nothing else; null for any other grid.
     */
    @Nullable
    private static ItemStack findCrystal(CraftingInput input) {
        // Each Sacred Charm is counted, so a grid with two charms is rejected only after the loop.
        // A second crystal fails at once: crystal is already set, so it falls to the else branch.
        int charms = 0;
        ItemStack crystal = null;
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) {
                continue;
            }
            if (stack.getItem() == IAItems.GOLDEN_CHARM.get()) {
                charms++;
            } else if (crystal == null && stack.getItem() == IAItems.CURSED_CRYSTAL.get()
                    && CursedCrystalItem.getEffectId(stack) != null) {
                // Reached only for the first crystal that stores an effect id; a crystal with no
                // stored effect is rejected like any other foreign item.
                crystal = stack;
            } else {
                return null;
            }
        }
        // A lone charm also ends here with crystal still null, so it doesn't match; two charms and
        // a crystal give charms 2 and null.
        return charms == 1 ? crystal : null;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Two slots are the fewest that can hold a charm and a crystal, so 2x1 and 1x2 qualify and
        // 1x1 does not.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return IARecipes.CHARM_AMULET_RECIPE.get();
    }
}
