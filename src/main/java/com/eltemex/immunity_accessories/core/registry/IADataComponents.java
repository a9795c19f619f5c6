package com.eltemex.immunity_accessories.core.registry;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IADataComponents {
    /**
     * Entries added here are only registered once register hooks this onto the mod event bus.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "immunity_accessories");

    /**
     * The effect id a cursed crystal or charm amulet is bound to; saved with the stack and synced
     * to clients, so both keep their effect.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ResourceLocation>> STORED_EFFECT =
            DATA_COMPONENTS.registerComponentType("stored_effect", builder -> builder
                    .persistent(ResourceLocation.CODEC)
                    .networkSynchronized(ResourceLocation.STREAM_CODEC));

    /**
     * Must run during mod construction with the mod bus, or STORED_EFFECT is never registered and
     * the crystal and amulet cannot hold an effect.
     */
    public static void register(IEventBus modEventBus) {
        DATA_COMPONENTS.register(modEventBus);
    }
}
