// Stand-in for Minecraft's Player: a living entity with an inventory whose stacks tick with it.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Concrete here, unlike Minecraft, where Player is abstract.
 */
public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public void tick() {
        super.tick();
        for (int slot = 0; slot < inventory.items.size(); slot++) {
            ItemStack stack = inventory.items.get(slot);
            if (!stack.isEmpty()) {
                // The selected hotbar slot is the first.
                stack.getItem().inventoryTick(stack, level(), this, slot, slot == 0);
            }
        }
    }
}
