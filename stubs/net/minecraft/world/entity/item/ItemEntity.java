// Stand-in for Minecraft's ItemEntity: a stack on the ground; each tick it asks the item first
// (onEntityItemUpdate), then ages, and despawns at 6000 ticks unless its lifetime is unlimited.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final int UNLIMITED_LIFETIME = -32768;
    /**
     * Fixed here, unlike NeoForge, which takes the lifespan from the item's getEntityLifespan.
     */
    private static final int LIFESPAN = 6000;

    private final ItemStack item;
    private int age;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getAge() {
        return age;
    }

    public void setUnlimitedLifetime() {
        age = UNLIMITED_LIFETIME;
    }

    /** Picking items up is the player's part, which the stand-in host leaves out. */
    public void setDefaultPickUpDelay() {
    }

    @Override
    public void tick() {
        if (item.getItem().onEntityItemUpdate(item, this)) {
            return;
        }
        if (age != UNLIMITED_LIFETIME && ++age >= LIFESPAN) {
            discard();
        }
    }
}
