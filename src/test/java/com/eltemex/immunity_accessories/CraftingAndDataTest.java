/*
 * Tests the Charm Amulet recipe and the data generation output against a mod booted once for the
 * whole class in a temporary game directory. The recipe is fetched once after boot and shared by
 * all tests. Each crafting test builds its grids with grid, which spreads stacks over a 3x3 input.
 * The data tests run generation into a fresh temporary folder and read back the JSON it wrote.
 */
package com.eltemex.immunity_accessories;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eltemex.immunity_accessories.common.items.CursedCrystalItem;
import com.eltemex.immunity_accessories.common.items.curios.CharmAmuletItem;
import com.eltemex.immunity_accessories.core.registry.IAItems;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CraftingAndDataTest {
    static final ResourceLocation POISON = ResourceLocation.withDefaultNamespace("poison");

    @TempDir
    static Path gameDir;
    static ModLoader loader;
    static CustomRecipe recipe;
    /**
     * Each test instance gets its own level; it is only passed to recipe.matches.
     */
    final Level level = new Level(false);

    @BeforeAll
    static void boot() throws Exception {
        loader = TestGame.boot(gameDir);
        // Fetched after boot because the recipe exists only once the mod is loaded; if the id is
        // missing, orElseThrow fails every test in the class at setup.
        recipe = RecipeManager.byKey(ImmunityAccessories.id("charm_amulet")).orElseThrow();
    }

    /**
     * Puts the i-th stack at slot i*4 mod 9, so the first three land at 0, 4 and 8 along the
     * diagonal and a fourth at 12 mod 9 = 3. A tenth stack would wrap to 36 mod 9 = 0 and
     * overwrite the first.
     */
    static CraftingInput grid(ItemStack... stacks) {
        // Starts from nine EMPTY stacks copied into an ArrayList, because the list from nCopies
        // can't be changed with set.
        List<ItemStack> items = new ArrayList<>(Collections.nCopies(9, ItemStack.EMPTY));
        for (int i = 0; i < stacks.length; i++) {
            items.set(i * 4 % 9, stacks[i]);
        }
        return CraftingInput.of(3, 3, items);
    }

    static ItemStack charm() {
        return new ItemStack(IAItems.GOLDEN_CHARM.get());
    }

    @Test
    void charmAndCrystalInAnySlotsCraftTheAmuletOfTheCrystalsEffect() {
        // The crystal lands in slot 0 and the charm in the centre slot 4.
        CraftingInput input = grid(CursedCrystalItem.create(POISON), charm());
        assertTrue(recipe.matches(input, level));
        ItemStack amulet = recipe.assemble(input, null);
        assertEquals(IAItems.CHARM_AMULET.get(), amulet.getItem());
        assertEquals(POISON, CharmAmuletItem.getEffectId(amulet));
        // 2x1 is the smallest area that fits findCrystal's two items; 1x1 holds only one.
        assertTrue(recipe.canCraftInDimensions(2, 1));
        assertFalse(recipe.canCraftInDimensions(1, 1));
    }

    @Test
    void anyOtherGridDoesNotMatch() {
        ItemStack crystal = CursedCrystalItem.create(POISON);
        // Each grid breaks one rule of findCrystal: a lone charm, a second crystal, a second
        // charm, a crystal with no stored effect, and a foreign item.
        assertFalse(recipe.matches(grid(charm()), level));
        assertFalse(recipe.matches(grid(charm(), crystal, CursedCrystalItem.create(POISON)), level));
        assertFalse(recipe.matches(grid(charm(), charm(), crystal), level));
        assertFalse(recipe.matches(grid(charm(), new ItemStack(IAItems.CURSED_CRYSTAL.get())), level));
        assertFalse(recipe.matches(grid(charm(), crystal, new ItemStack(IAItems.HOLY_GOLD.get())), level));
    }

    static JsonObject json(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void dataGenerationWritesTagsModelsLangAndRecipe(@TempDir Path out) throws Exception {
        loader.runData(out, List.of(Path.of("src/main/resources")));
        Path tags = out.resolve("data/immunity_accessories/tags/entity_type/inflicts");
        try (Stream<Path> files = Files.walk(tags)) {
            // Files.walk descends into the namespace folders, so this counts every regular tag
            // file at any depth below inflicts.
            assertEquals(45, files.filter(Files::isRegularFile).count());
        }
        // values is compared as serialized JSON text, so both the order of the entries and the
        // exact form of the optional entry matter.
        String poison = json(tags.resolve("minecraft/poison.json")).get("values").toString();
        assertTrue(poison.startsWith("[\"minecraft:cave_spider\",\"minecraft:pufferfish\",\"minecraft:bee\","));
        assertTrue(poison.contains("{\"id\":\"twilightforest:hedge_spider\",\"required\":false}"));
        JsonObject amulet = json(out.resolve("assets/immunity_accessories/models/item/charm_amulet.json"));
        assertEquals("immunity_accessories:item/charm_base", amulet.getAsJsonObject("textures").get("layer0").getAsString());
        assertEquals("immunity_accessories:item/charm_crystal", amulet.getAsJsonObject("textures").get("layer1").getAsString());
        Path lang = out.resolve("assets/immunity_accessories/lang");
        // Both lang files must define the same set of keys, so a key added to one provider and not
        // the other fails here.
        assertEquals(json(lang.resolve("en_us.json")).keySet(), json(lang.resolve("ru_ru.json")).keySet());
        assertEquals("Holy Gold", json(lang.resolve("en_us.json")).get("item.immunity_accessories.holy_gold").getAsString());
        // The recipe file's type names the mod's own serializer.
        assertEquals("immunity_accessories:charm_amulet",
                json(out.resolve("data/immunity_accessories/recipe/charm_amulet.json")).get("type").getAsString());
    }

    @Test
    void dataGenerationFailsWhenAModelsTextureIsMissing(@TempDir Path out, @TempDir Path noTextures) {
        // noTextures is an empty temporary directory, so no texture can be found and generation
        // throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> loader.runData(out, List.of(noTextures)));
    }
}
