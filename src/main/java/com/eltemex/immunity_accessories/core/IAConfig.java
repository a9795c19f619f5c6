/*
 * Builds the NeoForge common config spec with a single setting, the cursed crystal drop chance,
 * clamped to 0.0–1.0.
 */
package com.eltemex.immunity_accessories.core;

import net.neoforged.neoforge.common.ModConfigSpec;

public class IAConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec.DoubleValue CURSED_CRYSTAL_DROP_CHANCE;
    public static final ModConfigSpec COMMON_CONFIG;

    static {
        // Each push opens a nested section, so the key is stored as
        // immunity_accessories.cursed_crystals.drop_chance; every push needs its pop before build.
        BUILDER.push("immunity_accessories");

        BUILDER.push("cursed_crystals");
        CURSED_CRYSTAL_DROP_CHANCE = BUILDER.comment("Chance (0.0-1.0) for a cursed crystal to drop when killing a mob that inflicted a debuff. Default: 0.001 (0.1%)")
                .defineInRange("drop_chance", 0.001, 0.0, 1.0);
        BUILDER.pop();

        BUILDER.pop();

        COMMON_CONFIG = BUILDER.build();
    }
}
