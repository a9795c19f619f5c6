package com.eltemex.immunity_accessories;

import com.eltemex.immunity_accessories.core.IAConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;

/** Boots the mod through the stand-in host as the start does; each test class runs in its own JVM. */
final class TestGame {
    static ModLoader boot(Path gameDir) throws Exception {
        return ModLoader.load(ImmunityAccessories.class, gameDir);
    }

    /** Writes drop_chance to the config file and reads it the way the mod registers it. */
    static void setDropChance(Path gameDir, double chance) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/immunity_accessories.toml"),
                "[immunity_accessories.cursed_crystals]\ndrop_chance = " + chance + "\n");
        // A new ModContainer reads the file just written, updating the static IAConfig values for
        // the rest of this JVM.
        new ModContainer(gameDir).registerConfig(ModConfig.Type.COMMON, IAConfig.COMMON_CONFIG, "immunity_accessories.toml");
    }

    static List<ItemStack> drops(Level level) {
        // Only item entities count, as their stacks, in the level's entity order.
        return level.getEntities().stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).getItem()).toList();
    }
}
