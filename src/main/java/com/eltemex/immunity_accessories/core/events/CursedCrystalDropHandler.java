/*
 * Records which harmful effects non-player mobs put on players, and rolls cursed crystal drops
 * when a mob or player dies on the server. Effect applications feed the shared UUID-keyed map
 * through registerInflictedEffect. A mob's death removes its entry, merges it with the effects its
 * entity type is tagged as inflicting, and rolls each one. A player's death rolls each harmful
 * effect still active on them. Every roll goes through tryDropCrystal, which scales the configured
 * chance, lets CursedCrystalDropEvent listeners cancel or change it, then spawns the item.
 */
package com.eltemex.immunity_accessories.core.events;

import com.eltemex.immunity_accessories.ImmunityAccessories;
import com.eltemex.immunity_accessories.api.events.CursedCrystalDropEvent;
import com.eltemex.immunity_accessories.common.items.CursedCrystalItem;
import com.eltemex.immunity_accessories.core.IAConfig;
import com.eltemex.immunity_accessories.core.tags.IATags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

@EventBusSubscriber(modid = "immunity_accessories")
public class CursedCrystalDropHandler {

    /**
     * Keyed by mob UUID and cleared only when that mob dies here, so mobs that despawn or unload
     * leave entries behind. HashMap is unsynchronized, so it is used on the logical server only.
     */
    private static final Map<UUID, Set<ResourceLocation>> MOB_INFLICTED_EFFECTS = new HashMap<>();

    /**
     * Credits the effect to a non-player mob: the direct source if it is one, otherwise the
     * player's last attacker. Nothing is recorded when neither is a non-player mob, nor on the
     * client, so the map stays on the server thread.
     */
    public static void registerInflictedEffect(@Nullable Entity source, Player player, ResourceLocation effectId) {
        // getKey yields null for an unregistered effect, so such effects are never recorded.
        if (effectId == null) return;

        LivingEntity mob = null;

        // The direct source takes precedence; the last-attacker fallback covers effects applied
        // with no mob as source.
        if (source instanceof LivingEntity livingSource && !(livingSource instanceof Player)) {
            mob = livingSource;
        }

        if (mob == null && player != null) {
            LivingEntity lastHurtBy = player.getLastHurtByMob();
            if (lastHurtBy != null && !(lastHurtBy instanceof Player)) {
                mob = lastHurtBy;
            }
        }

        if (mob != null && !mob.level().isClientSide()) {
            // The set drops repeat applications of one effect, so each effect is rolled at most
            // once per mob death.
            MOB_INFLICTED_EFFECTS.computeIfAbsent(mob.getUUID(), k -> new HashSet<>()).add(effectId);
        }
    }

    @SubscribeEvent
    public static void onEffectApplied(MobEffectEvent.Added event) {
        LivingEntity target = event.getEntity();

        // Only players are tracked as targets; effects that mobs put on other mobs are ignored.
        if (target instanceof Player player) {
            Holder<MobEffect> effectHolder = event.getEffectInstance().getEffect();
            MobEffect effect = effectHolder.value();

            if (effect.getCategory() != MobEffectCategory.HARMFUL) return;

            ResourceLocation effectId = BuiltInRegistries.MOB_EFFECT.getKey(effect);
            registerInflictedEffect(event.getEffectSource(), player, effectId);
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();

        // Client-side deaths are skipped, so drops spawn only once, from the server.
        if (entity.level().isClientSide()) return;

        // The credited player is the dying player, else the damage source's entity, else the mob's
        // last attacker; that player's luck scales every roll.
        Player playerContext = null;

        if (entity instanceof Player p) {
            playerContext = p;
        } else if (event.getSource().getEntity() instanceof Player p) {
            playerContext = p;
        } else if (entity.getLastHurtByMob() instanceof Player p) {
            playerContext = p;
        }

        double luckMultiplier = 1.0;
        if (playerContext != null) {
            // Luck adds to a base of 1 and is floored at 0: luck 2 gives 3x, and luck -1.5 gives a
            // zero base chance.
            luckMultiplier = Math.max(0, 1.0 + playerContext.getAttributeValue(Attributes.LUCK));
        }

        if (!(entity instanceof Player)) {
            if (playerContext == null) return;

            Set<ResourceLocation> candidateEffects = new HashSet<>();

            // Every registered harmful effect is checked against its entity-type tag, so a tagged
            // mob can drop crystals even if it never hit a player.
            for (var entry : BuiltInRegistries.MOB_EFFECT.entrySet()) {
                if (entry.getValue().getCategory() == MobEffectCategory.HARMFUL) {
                    ResourceLocation effectId = entry.getKey().location();
                    TagKey<EntityType<?>> inflictsTag = IATags.getInflictsTag(effectId);

                    if (entity.getType().is(inflictsTag)) {
                        candidateEffects.add(effectId);
                    }
                }
            }

            // Removing here is the only cleanup of the map, and the earlier return for kills
            // without a player skips it.
            Set<ResourceLocation> combatEffects = MOB_INFLICTED_EFFECTS.remove(entity.getUUID());
            if (combatEffects != null) {
                candidateEffects.addAll(combatEffects);
            }

            // Each candidate is rolled on its own, so one death can yield crystals for several
            // effects.
            for (ResourceLocation effectId : candidateEffects) {
                double specificMultiplier = luckMultiplier;

                // A mob that is itself under the effect is ten times as likely to drop its crystal
                var effect = BuiltInRegistries.MOB_EFFECT.get(effectId);
                if (effect != null && entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect))) {
                    // With the default 0.001 and a luck multiplier of 1, the chance becomes 0.01.
                    specificMultiplier *= 10.0;
                }

                tryDropCrystal(entity, playerContext, effectId, specificMultiplier);
            }
        }

        if (entity instanceof Player player) {
            // Only the main inventory list is searched; armor, offhand and curio slots are not
            // checked.
            boolean hasReducer = player.getInventory().items.stream()
                    .anyMatch(stack -> ImmunityAccessories.dropChanceReducers.contains(stack.getItem()));

            // A reducer cuts the player's own chance to a tenth, e.g. 0.001 becomes 0.0001 at zero
            // luck.
            double chanceMultiplier = hasReducer ? 0.1D : 1.0D;

            for (MobEffectInstance instance : player.getActiveEffects()) {
                MobEffect effect = instance.getEffect().value();
                if (effect.getCategory() == MobEffectCategory.HARMFUL) {
                    ResourceLocation effectId = BuiltInRegistries.MOB_EFFECT.getKey(effect);
                    if (effectId != null) {
                        // The player is both the dropper and the context, so the drop event is
                        // always posted for player deaths.
                        tryDropCrystal(player, player, effectId, chanceMultiplier * luckMultiplier);
                    }
                }
            }
        }
    }

    private static void tryDropCrystal(LivingEntity entity, Player playerContext, ResourceLocation effectId, double chanceMultiplier) {
        // Multipliers can push chance past 1; any value of 1 or more always drops, since
        // nextDouble stays below 1.
        double chance = IAConfig.CURSED_CRYSTAL_DROP_CHANCE.get() * chanceMultiplier;
        int dropCount = 1;

        // Without a player, no event is posted, and the scaled chance and a count of one are used
        // as they are.
        if (playerContext != null) {
            CursedCrystalDropEvent dropEvent = new CursedCrystalDropEvent(playerContext, entity, effectId, chance);
            if (NeoForge.EVENT_BUS.post(dropEvent).isCanceled()) {
                return;
            }

            chance = dropEvent.getDropChance();
            dropCount = dropEvent.getDropCount();
        }

        // Listeners can suppress a drop without canceling by setting the chance or the count to
        // zero or below.
        if (dropCount <= 0 || chance <= 0) return;

        if (entity.level().random.nextDouble() < chance) {
            ItemStack stack = CursedCrystalItem.create(effectId);
            stack.setCount(dropCount);

            // The item spawns half a block above the entity's position, with the standard pickup
            // delay.
            ItemEntity itemEntity = new ItemEntity(
                    entity.level(),
                    entity.getX(), entity.getY() + 0.5, entity.getZ(),
                    stack
            );
            itemEntity.setDefaultPickUpDelay();
            entity.level().addFreshEntity(itemEntity);
        }
    }
}
