/*
 * Generates the ru_ru language file with the same keys as the English provider, each mapped to
 * Russian text. NeoForge runs addTranslations during data generation. The format placeholders and
 * § codes are kept, so runtime code can fill both languages the same way.
 */
package com.eltemex.immunity_accessories.datagen.lang;

import com.eltemex.immunity_accessories.core.registry.IAItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class IARussianLangProvider extends LanguageProvider {

    private static final String TK = "immunity_accessories";

    public IARussianLangProvider(PackOutput output) {
        // "ru_ru" chooses the output locale. The mod id must still match TK.
        super(output, "immunity_accessories", "ru_ru");
    }

    @Override
    protected void addTranslations() {

        add("itemGroup." + TK + ".tab", "Аксессуары иммунитета");

        // ===== ITEMS =====

        addItem(IAItems.HOLY_GOLD, "Святое золото");
        addItem(IAItems.GOLDEN_CHARM, "Священный Амулет");

        // The %s moves to the end to follow Russian word order. The runtime argument is the same
        // effect name as in English.
        add("item." + TK + ".cursed_crystal", "Проклятый кристалл %s");
        add("item." + TK + ".cursed_crystal.unknown", "Проклятый кристалл");
        add("tooltip." + TK + ".cursed_crystal.effect", "Эффект: ");
        add("tooltip." + TK + ".cursed_crystal.mod", "Мод: ");
        add("tooltip." + TK + ".cursed_crystal.warning", "§4⚠ Проклинает владельца этим эффектом!");
        add("tooltip." + TK + ".cursed_crystal.invalid", "§8Недействительный кристалл - эффект не сохранён");
        
        // Charm Amulet
        add("item." + TK + ".charm_amulet", "Священный Амулет иммунитета к %s");
        // The two languages use different wording for this fallback. It is shown when no effect
        // can be resolved.
        add("item." + TK + ".charm_amulet.unknown", "Защитный Амулет");
        add("tooltip." + TK + ".charm.when_equip", "Когда надет как амулет:");
        add("item.immunity_accessories.sacred_charm.regeneration", "§8▪ §7Даёт Регенерацию I");
        add("tooltip.immunity_accessories.special_effects.details", "§6✦ §dОсобые свойства §6✦");
        add("tooltip.immunity_accessories.tooltip.shift", "Нажмите §eSHIFT§8 для описания");

        add("tooltip." + TK + ".charm_amulet.immunity", "§8▪ §7Защищает от: ");
        add("tooltip." + TK + ".charm_amulet.mod", "§8▪ §8§oМод: ");
        add("tooltip." + TK + ".charm_amulet.slot", "§5Носите в слоте амулета для защиты");
        add("tooltip." + TK + ".charm_amulet.invalid", "§8Недействительный амулет - эффект не найден");

        // ===== ATTRIBUTES =====
        add("attribute." + TK + ".plus_percent", "+%d%% %s");
        // The placeholder sets must match the English file exactly. A %d or %s missing here would
        // break formatting for Russian players only.
        add("attribute." + TK + ".count", "+%d %s");
    }
}
