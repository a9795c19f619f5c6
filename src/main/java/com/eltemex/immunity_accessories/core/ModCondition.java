/*
 * Registration gates: each constant wraps a check that is either always true or whether a given
 * mod id is loaded, and shouldRegister runs that check on demand.
 */
package com.eltemex.immunity_accessories.core;

import java.util.function.BooleanSupplier;

import net.neoforged.fml.ModList;

public enum ModCondition {
    ALWAYS(() -> true),
    APOTHEOTIC_ADDITIONS(() -> isModLoaded("apotheotic_additions")),
    APOTHIC_ATTRIBUTES(() -> isModLoaded("apothic_attributes")),
    AQUAMIRAE(() -> isModLoaded("aquamirae")),
    BORN_IN_CHAOS(() -> isModLoaded("born_in_chaos_v1")),
    BREWIN_AND_CHEWIN(() -> isModLoaded("brewinandchewin")),
    CATACLYSM(() -> isModLoaded("cataclysm")),
    CREATE_CONFECTIONERY(() -> isModLoaded("create_confectionery")),
    CREATE_NUCLEAR(() -> isModLoaded("createnuclear")),
    ENEMY_EXPANSION(() -> isModLoaded("enemyexpansion")),
    ETERNAL_COGWORKS(() -> isModLoaded("eternal_cogworks")),
    ETERNAL_STARLIGHT(() -> isModLoaded("eternal_starlight")),
    FDBOSSES(() -> isModLoaded("fdbosses")),
    MALUM(() -> isModLoaded("malum")),
    MOWZIES_MOBS(() -> isModLoaded("mowziesmobs")),
    MY_NETHERS_DELIGHT(() -> isModLoaded("mynethersdelight")),
    NETHEREXP(() -> isModLoaded("netherexp")),
    SIMPLY_SWORDS(() -> isModLoaded("simplyswords")),
    SUPPLEMENTARIES(() -> isModLoaded("supplementaries")),
    TFMG(() -> isModLoaded("tfmg")),
    TWILIGHT_FOREST(() -> isModLoaded("twilightforest")),
    VINERY(() -> isModLoaded("vinery"));

    private final BooleanSupplier condition;

    /**
     * The supplier is stored rather than called, so the mod list is only consulted when
     * shouldRegister runs, not when the enum is first initialized.
     */
    ModCondition(BooleanSupplier condition) {
        this.condition = condition;
    }

    public boolean shouldRegister() {
        return condition.getAsBoolean();
    }

    /**
     * Matches the exact mod id string; an id that no loaded mod uses simply reads as not loaded
     * instead of failing.
     */
    private static boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }
}
