// Stand-in for FML's mod loading, the stand-in host's boot: constructs the @Mod class with the mod
// bus (a real bus) and a container, registers its @EventBusSubscriber classes on the bus each names,
// posts the registration events, then client setup; and runs data generation.
package net.neoforged.fml;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final ItemColors itemColors = new ItemColors();

    /** Once per JVM, as in the game: the registries are global. */
    public static ModLoader load(Class<?> modClass, Path gameDir, String... otherModIds) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        List<String> loaded = new ArrayList<>(List.of(otherModIds));
        loaded.addAll(List.of(modId, "minecraft", "neoforge", "curios", "apothic_attributes"));
        new ModList(Set.copyOf(loaded));
        MobEffects.REGENERATION.value(); // vanilla bootstrap: registers the vanilla effects

        ModLoader loader = new ModLoader();
        // Only this constructor is found here; FML also accepts others, such as one taking Dist.
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(loader.modBus, new ModContainer(gameDir));
        // The mod's classes sit under the mod class's package in the classpath folder it came from.
        String pkg = modClass.getPackageName();
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve(pkg.replace('.', '/'));
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, modClass.getClassLoader());
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // Registered whatever value() and modid() say, unlike FML, which skips classes for
                // another side or mod.
                if (subscriber != null) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? loader.modBus : NeoForge.EVENT_BUS).register(type);
                }
            }
        }
        BuiltInRegistries.REGISTRIES.forEach(registry -> loader.modBus.post(new RegisterEvent(registry)));
        loader.modBus.post(new RegisterColorHandlersEvent.Item(loader.itemColors));
        return loader;
    }

    /** Runs the mod's data providers into the output folder; textures are looked up in the roots. */
    public void runData(Path output, List<Path> existingResources) throws IOException {
        DataGenerator generator = new DataGenerator(output);
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(existingResources), true, true));
        generator.run();
    }
}
