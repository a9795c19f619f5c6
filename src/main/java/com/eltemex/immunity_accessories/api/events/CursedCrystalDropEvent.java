/*
 * Cancellable event that carries the player, the dying entity and the effect id for a cursed
 * crystal drop. Listeners can change the drop chance and the drop count before the poster reads
 * them back. Every setter clamps its result at zero but sets no upper bound, so a chance above 1.0
 * is kept. For example, a chance of 0.25 multiplied by 0.5 gives 0.125, and adding -0.2 to that
 * clamps to 0.0.
 */
package com.eltemex.immunity_accessories.api.events;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

import org.jetbrains.annotations.NotNull;

public class CursedCrystalDropEvent extends Event implements ICancellableEvent {

    private final Player player;
    private final LivingEntity dyingEntity;
    private final ResourceLocation effectId;
    /**
     * Keeps the chance given at construction; the setters never change it, so listeners can
     * compare against it after others have modified dropChance.
     */
    private final double originalDropChance;
    private double dropChance;
    /**
     * Starts at one drop unless a listener changes it.
     */
    private int dropCount = 1;

    public CursedCrystalDropEvent(@NotNull Player player, @NotNull LivingEntity dyingEntity,
                                   @NotNull ResourceLocation effectId, double dropChance) {
        this.player = player;
        this.dyingEntity = dyingEntity;
        this.effectId = effectId;
        this.originalDropChance = dropChance;
        this.dropChance = dropChance;
    }

    @NotNull
    public Player getPlayer() {
        return player;
    }

    @NotNull
    public LivingEntity getDyingEntity() {
        return dyingEntity;
    }

    @NotNull
    public ResourceLocation getEffectId() {
        return effectId;
    }

    public double getOriginalDropChance() {
        return originalDropChance;
    }

    public double getDropChance() {
        return dropChance;
    }

    public void setDropChance(double dropChance) {
        this.dropChance = Math.max(0.0, dropChance);
    }

    public void multiplyDropChance(double factor) {
        this.dropChance = Math.max(0.0, dropChance * factor);
    }

    public void addDropChance(double amount) {
        this.dropChance = Math.max(0.0, dropChance + amount);
    }

    public int getDropCount() {
        return dropCount;
    }

    public void setDropCount(int dropCount) {
        // Negative counts clamp to zero, so passing -3 leaves zero drops.
        this.dropCount = Math.max(0, dropCount);
    }
}
