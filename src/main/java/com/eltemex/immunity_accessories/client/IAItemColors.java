package com.eltemex.immunity_accessories.client;

import com.eltemex.immunity_accessories.common.items.CursedCrystalItem;
import com.eltemex.immunity_accessories.common.items.curios.CharmAmuletItem;
import com.eltemex.immunity_accessories.core.registry.IAItems;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

/**
 * Tints the crystal and the amulet's crystal layer with their stored effect's colour. The colours
 * are RGB and 1.21 takes the alpha from the tint, so they are made opaque; -1 leaves a layer
 * untinted.
 */
@EventBusSubscriber(modid = "immunity_accessories", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class IAItemColors {

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Only layer 0 is tinted. OR-ing 0xFF000000 makes the colour opaque, e.g. 0x123456 becomes
        // 0xFF123456. A non-opaque tint would make the layer see-through.
        event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFF000000 | CursedCrystalItem.getEffectColor(stack) : -1,
                IAItems.CURSED_CRYSTAL.get());
        // Layer 0 is the amulet's base, layer 1 the crystal drawn over it.
        event.register((stack, tintIndex) -> tintIndex == 1 ? 0xFF000000 | CharmAmuletItem.getEffectColor(stack) : -1,
                IAItems.CHARM_AMULET.get());
    }
}
