/*
 * Generates the mod's en_us language file during data generation: NeoForge calls addTranslations,
 * and each add or addItem call maps a translation key to English text. Most keys are built from
 * the TK prefix, a few are written out in full, and they must match the keys the item, tooltip and
 * tab code asks for at runtime.
 */
package com.eltemex.immunity_accessories.datagen.lang;

import com.eltemex.immunity_accessories.core.registry.IAItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class IAEnglishLangProvider extends LanguageProvider {

    /**
     * Namespace used inside keys. It must equal the mod id passed to super, or the keys will not
     * line up with the registered items.
     */
    private static final String TK = "immunity_accessories";

    public IAEnglishLangProvider(PackOutput output) {
        // "en_us" picks the locale file that the provider writes.
        super(output, "immunity_accessories", "en_us");
    }

    @Override
    protected void addTranslations() {

        // The creative tab's title (IATabs) names this key.
        add("itemGroup." + TK + ".tab", "Immunity Accessories");

        // ===== ITEMS =====

        addItem(IAItems.HOLY_GOLD, "Holy Gold");
        addItem(IAItems.GOLDEN_CHARM, "Sacred Charm");

        // %s is filled with the effect's name at runtime, so the crystal's name reads, for
        // example, "Cursed Speed Crystal".
        add("item." + TK + ".cursed_crystal", "Cursed %s Crystal");
        // Fallback name, with no placeholder, for a crystal that carries no readable effect.
        add("item." + TK + ".cursed_crystal.unknown", "Cursed Crystal");
        add("tooltip." + TK + ".cursed_crystal.effect", "Effect: ");
        add("tooltip." + TK + ".cursed_crystal.mod", "Mod: ");
        // The § characters are Minecraft formatting codes that set colour and style inside the
        // text itself.
        add("tooltip." + TK + ".cursed_crystal.warning", "§4⚠ Curses the holder with this effect!");
        add("tooltip." + TK + ".cursed_crystal.invalid", "§8Invalid crystal - no effect stored");
        
        // Charm Amulet
        add("item." + TK + ".charm_amulet", "Sacred Charm of %s Immunity");
        add("item." + TK + ".charm_amulet.unknown", "Charm Amulet");
        add("tooltip." + TK + ".charm.when_equip", "When worn as Charm:");
        add("item.immunity_accessories.sacred_charm.regeneration", "§8▪ §7Grants Regeneration I");
        add("tooltip.immunity_accessories.special_effects.details", "§6✦ §dSpecial Effects §6✦");
        add("tooltip.immunity_accessories.tooltip.shift", "Press §eSHIFT§8 for details");

        add("tooltip." + TK + ".charm_amulet.immunity", "§8▪ §7Protects from: ");
        add("tooltip." + TK + ".charm_amulet.mod", "§8▪ §8§oMod: ");
        add("tooltip." + TK + ".charm_amulet.slot", "§5Wear in charm slot for protection");
        add("tooltip." + TK + ".charm_amulet.invalid", "§8Invalid amulet - effect not found");

        // ===== ATTRIBUTES =====
        add("attribute." + TK + ".plus_percent", "+%d%% %s");
        // In printf-style formatting %% is a literal percent sign. The neighbouring plus_percent
        // key, given 15 and "Armor", gives "+15% Armor", while this key gives "+15 Armor".
        add("attribute." + TK + ".count", "+%d %s");
    }
}
