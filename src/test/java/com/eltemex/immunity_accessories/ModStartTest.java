/*
 * Boots the mod once into a temporary game folder and checks what the boot leaves behind: the
 * registered content, the config file written with its default, the creative tab's item order, the
 * layer tints, and which cursed crystal types register. The loader returned by the boot supplies
 * the item colours. The other tests read global registries and the static IAConfig value. The
 * config test rebuilds the mod against a second folder and so changes that shared value, but it
 * ends back on the 0.001 default, so the first test's check of 0.001 holds whichever test runs
 * first.
 */
package com.eltemex.immunity_accessories;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eltemex.immunity_accessories.common.items.CursedCrystalItem;
import com.eltemex.immunity_accessories.common.items.curios.CharmAmuletItem;
import com.eltemex.immunity_accessories.common.items.cursed.CursedCrystalType;
import com.eltemex.immunity_accessories.core.IAConfig;
import com.eltemex.immunity_accessories.core.registry.IAItems;
import com.eltemex.immunity_accessories.core.registry.IATabs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModStartTest {
    @TempDir
    static Path gameDir;
    static ModLoader loader;

    @BeforeAll
    static void boot() throws Exception {
        loader = TestGame.boot(gameDir);
    }

    @Test
    void bootRegistersContentAndWritesTheDefaultConfig() throws Exception {
        for (String item : List.of("holy_gold", "golden_charm", "cursed_crystal", "charm_amulet")) {
            assertTrue(BuiltInRegistries.ITEM.getOptional(ImmunityAccessories.id(item)).isPresent(), item);
        }
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.getOptional(ImmunityAccessories.id("immunity_accessories_tab")).isPresent());
        assertTrue(BuiltInRegistries.RECIPE_SERIALIZER.getOptional(ImmunityAccessories.id("charm_amulet")).isPresent());
        assertTrue(BuiltInRegistries.DATA_COMPONENT_TYPE.getOptional(ImmunityAccessories.id("stored_effect")).isPresent());
        // This is the default drop chance: the folder was fresh, so the boot found no config file
        // and wrote one.
        assertEquals(0.001, IAConfig.CURSED_CRYSTAL_DROP_CHANCE.get());
        assertTrue(Files.readString(gameDir.resolve("config/immunity_accessories.toml")).contains("drop_chance = 0.001"));
    }

    @Test
    void configIsReadFromItsFileAndAnOutOfRangeValueFallsBack(@TempDir Path otherGame) throws Exception {
        Path file = otherGame.resolve("config/immunity_accessories.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "[immunity_accessories.cursed_crystals]\ndrop_chance = 0.25\n");
        // A new bus and container aimed at otherGame make the mod register its config against that
        // folder, so the value is read from the file just written.
        new ImmunityAccessories(BusBuilder.builder().build(), new ModContainer(otherGame));
        assertEquals(0.25, IAConfig.CURSED_CRYSTAL_DROP_CHANCE.get());

        // The value 1.5 is rejected, so the drop chance falls back to the 0.001 default and the
        // file is rewritten with it.
        Files.writeString(file, "[immunity_accessories.cursed_crystals]\ndrop_chance = 1.5\n");
        new ImmunityAccessories(BusBuilder.builder().build(), new ModContainer(otherGame));
        assertEquals(0.001, IAConfig.CURSED_CRYSTAL_DROP_CHANCE.get());
        assertTrue(Files.readString(file).contains("drop_chance = 0.001"));
    }

    @Test
    void creativeTabListsGoldCharmThenCrystalsAndAmuletsOfEveryHarmfulEffectById() {
        List<ItemStack> items = IATabs.MAIN_TAB.get().getDisplayItems();
        List<String> effects = List.of("blindness", "darkness", "hunger", "infested", "levitation", "mining_fatigue", "nausea",
                "oozing", "poison", "slowness", "weaving", "wind_charged", "wither");
        // The tab holds two fixed items, then one crystal and one amulet per effect: 2 + 2 × 13 =
        // 28 stacks.
        assertEquals(2 + 2 * effects.size(), items.size());
        assertEquals(IAItems.HOLY_GOLD.get(), items.get(0).getItem());
        assertEquals(IAItems.GOLDEN_CHARM.get(), items.get(1).getItem());
        // Crystals fill indexes 2 to 14 and amulets 15 to 27, in the same alphabetical effect
        // order; for i = 0, blindness sits at 2 and at 15.
        for (int i = 0; i < effects.size(); i++) {
            ResourceLocation id = ResourceLocation.withDefaultNamespace(effects.get(i));
            assertEquals(IAItems.CURSED_CRYSTAL.get(), items.get(2 + i).getItem());
            assertEquals(id, CursedCrystalItem.getEffectId(items.get(2 + i)));
            assertEquals(IAItems.CHARM_AMULET.get(), items.get(2 + effects.size() + i).getItem());
            assertEquals(id, CharmAmuletItem.getEffectId(items.get(2 + effects.size() + i)));
        }
    }

    @Test
    void crystalAndAmuletCrystalLayerAreTintedWithTheirEffectColour() {
        ResourceLocation poison = ResourceLocation.withDefaultNamespace("poison");
        ItemStack crystal = CursedCrystalItem.create(poison);
        ItemStack amulet = CharmAmuletItem.create(poison);
        // Only the crystal's layer 0 and the amulet's layer 1 carry the effect's tint; the
        // amulet's layer 0 gives -1.
        assertEquals(0xFF87A363, loader.itemColors.getColor(crystal, 0));
        assertEquals(0xFF87A363, loader.itemColors.getColor(amulet, 1));
        assertEquals(-1, loader.itemColors.getColor(amulet, 0));
        // For an effect id the game does not know, layer 0 still gives 0xFFFFFFFF, which as a Java
        // int equals -1.
        assertEquals(0xFFFFFFFF, loader.itemColors.getColor(CursedCrystalItem.create(ResourceLocation.fromNamespaceAndPath("gone", "effect")), 0));
    }

    @Test
    void crystalTypesRegisterOnlyWhenTheirModIsLoaded() {
        // In this test game POISON and BLEEDING register and FROSTED does not.
        assertTrue(CursedCrystalType.POISON.shouldRegister());
        assertFalse(CursedCrystalType.FROSTED.shouldRegister());
        assertTrue(CursedCrystalType.BLEEDING.shouldRegister());
        // This pins the item name and effect id of two types outside the minecraft namespace.
        assertEquals("cursed_crystal_born_in_chaos_v1_curseofthe_boat", CursedCrystalType.CURSE_OF_THE_BOAT.getItemName());
        assertEquals(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "jawattack"), CursedCrystalType.JAW_ATTACK.getEffectId());
    }
}
