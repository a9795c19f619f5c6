/*
 * Makes a dropped stack's item entity invulnerable and despawn-proof, and always returns false.
 */
package com.eltemex.immunity_accessories.core;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public interface IIndestructibleItem {
    default boolean handleEntityItemUpdate(ItemStack stack, ItemEntity entity) {

        if (!entity.isInvulnerable()) {
            entity.setInvulnerable(true);
        }

        // setUnlimitedLifetime leaves the age negative, so this runs once, not every tick.
        if (entity.getAge() >= 0) {
            entity.setUnlimitedLifetime();
        }


        return false;
    }
}
