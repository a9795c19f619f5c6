// Stand-in for NeoForge's RegisterColorHandlersEvent: posted on the mod bus at client setup.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class Item extends RegisterColorHandlersEvent {
        private final ItemColors itemColors;

        public Item(ItemColors itemColors) {
            this.itemColors = itemColors;
        }

        /**
         * Takes Item varargs in this stub, where NeoForge's register takes ItemLike varargs.
         */
        public void register(ItemColor color, net.minecraft.world.item.Item... items) {
            itemColors.register(color, items);
        }
    }
}
