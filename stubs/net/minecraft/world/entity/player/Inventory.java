// Stand-in for Minecraft's Inventory: the 36 main slots, EMPTY where nothing is.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    /** Puts the stack in the first empty slot; false when the inventory is full. */
    public boolean add(ItemStack stack) {
        // Never merges into a matching stack, unlike Minecraft.
        int slot = items.indexOf(ItemStack.EMPTY);
        if (slot < 0) {
            return false;
        }
        items.set(slot, stack);
        return true;
    }
}
