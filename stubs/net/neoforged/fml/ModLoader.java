// Stand-in for FML's mod loading (the stand-in host's boot): constructs the @Mod class with the mod
// bus (a real bus) and a container, registers the mod's @EventBusSubscriber classes on the bus each
// names, posts the registration events, then the client setup events; and runs data generation.
package net.neoforged.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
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
    public final ModContainer container;
    public final ItemColors itemColors = new ItemColors();

    private ModLoader(String modId, Path gameDir) {
        this.container = new ModContainer(modId, gameDir);
    }

    /** Boots the mod once per JVM, as the game does: the registries are global. */
    public static ModLoader load(Class<?> modClass, Path gameDir, String... otherModIds) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        Set<String> loaded = new HashSet<>(List.of(otherModIds));
        loaded.addAll(List.of(modId, "minecraft", "neoforge", "curios", "apothic_attributes"));
        new ModList(loaded);
        MobEffects.REGENERATION.value(); // vanilla bootstrap: registers the vanilla effects

        ModLoader loader = new ModLoader(modId, gameDir);
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(loader.modBus, loader.container);
        for (Class<?> subscriber : subscribers(modClass)) {
            EventBusSubscriber.Bus bus = subscriber.getAnnotation(EventBusSubscriber.class).bus();
            (bus == EventBusSubscriber.Bus.MOD ? loader.modBus : NeoForge.EVENT_BUS).register(subscriber);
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

    /** The classes under the mod class's package, on the classpath folder it was loaded from. */
    private static List<Class<?>> subscribers(Class<?> modClass) throws IOException, URISyntaxException {
        String pkg = modClass.getPackageName();
        Path root = Path.of(modClass.getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(file -> file.toString().endsWith(".class")).<Class<?>>map(file -> {
                String relative = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                try {
                    return Class.forName(pkg + "." + relative.substring(0, relative.length() - ".class".length()), false, modClass.getClassLoader());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }).filter(type -> type.isAnnotationPresent(EventBusSubscriber.class)).toList();
        }
    }
}
