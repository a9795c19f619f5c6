/*
 * Builds the mod's single creative tab. Its contents are produced when the tab's items are
 * generated: two fixed items, then one cursed crystal per harmful mob effect, then one amulet per
 * harmful effect. Every registered effect is scanned, not only this mod's, so effects added by
 * other mods also get a crystal and an amulet.
 */
package com.eltemex.immunity_accessories.core.registry;

import com.eltemex.immunity_accessories.common.items.CursedCrystalItem;
import com.eltemex.immunity_accessories.common.items.curios.CharmAmuletItem;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IATabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "immunity_accessories");

    /**
     * The icon supplier runs lazily, so it can read GOLDEN_CHARM after item registration even
     * though the item is declared in another class.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB = TABS.register("immunity_accessories_tab", () ->
            CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.immunity_accessories.tab"))
                    .icon(() -> new ItemStack(IAItems.GOLDEN_CHARM.get()))
                    .displayItems((featureFlags, output) -> {
                        // 1. Ранние предметы
                        output.accept(IAItems.HOLY_GOLD.get());
                        output.accept(IAItems.GOLDEN_CHARM.get());

                        // === ЭФФЕКТЫ ===
                        List<ResourceLocation> harmfulEffects = BuiltInRegistries.MOB_EFFECT.keySet().stream()
                                .filter(id -> {
                                    MobEffect effect = BuiltInRegistries.MOB_EFFECT.get(id);
                                    // Only HARMFUL effects pass; beneficial and neutral effects
                                    // get no crystal or amulet.
                                    return effect != null && effect.getCategory() == MobEffectCategory.HARMFUL;
                                })
                                // Сортируем по полному идентификатору (namespace:path)
                                .sorted(Comparator.comparing(ResourceLocation::toString))
                                .collect(Collectors.toList());

                        // 2. Кристаллы
                        for (ResourceLocation effectId : harmfulEffects) {
                            // Sorting by the full string keeps the order stable, e.g.
                            // minecraft:poison comes before minecraft:wither. The same list drives
                            // both loops, so crystals and amulets follow one order.
                            output.accept(CursedCrystalItem.create(effectId));
                        }

                        // 3. Амулеты
                        for (ResourceLocation effectId : harmfulEffects) {
                            // A separate second pass keeps all crystals grouped before all amulets
                            // instead of interleaving them.
                            output.accept(CharmAmuletItem.create(effectId));
                        }
                    }).build()
    );

    /**
     * Must be wired to the mod event bus for the tab to exist.
     */
    public static void register(IEventBus modEventBus) {
        TABS.register(modEventBus);
    }
}
