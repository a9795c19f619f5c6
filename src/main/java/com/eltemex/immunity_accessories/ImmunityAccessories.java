/*
 * Entry point of the mod: the constructor registers the COMMON config file, then hands the mod
 * event bus to the data component, item, creative tab and recipe registries in that order. The
 * static id helper builds resource locations in the mod's namespace, and other classes use it for
 * modifier ids.
 */
package com.eltemex.immunity_accessories;

import com.mojang.logging.LogUtils;
import com.eltemex.immunity_accessories.core.IAConfig;
import com.eltemex.immunity_accessories.core.registry.IADataComponents;
import com.eltemex.immunity_accessories.core.registry.IAItems;
import com.eltemex.immunity_accessories.core.registry.IARecipes;
import com.eltemex.immunity_accessories.core.registry.IATabs;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(ImmunityAccessories.MOD_ID)
public class ImmunityAccessories {
    public static final String MOD_ID = "immunity_accessories";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Global mutable set of items shared through this static field; adding the same item twice
     * keeps a single entry.
     */
    public static final Set<Item> dropChanceReducers = new HashSet<>();

    public ImmunityAccessories(IEventBus modEventBus, ModContainer modContainer) {
        // The COMMON config is kept in "immunity_accessories.toml".
        modContainer.registerConfig(ModConfig.Type.COMMON, IAConfig.COMMON_CONFIG, MOD_ID + ".toml");
        IADataComponents.register(modEventBus);
        IAItems.register(modEventBus);
        IATabs.register(modEventBus);
        IARecipes.register(modEventBus);
    }

    /**
     * Places the given path under the mod id, so id("sacred_charm_dodge") yields
     * immunity_accessories:sacred_charm_dodge.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
