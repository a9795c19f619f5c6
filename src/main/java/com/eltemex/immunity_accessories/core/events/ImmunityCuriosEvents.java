/*
 * Stops a mob effect from being applied to an entity that wears a charm amulet, in a Curios slot,
 * whose stored effect id matches it. When a player is protected this way, the blocked effect is
 * still passed to the crystal drop tracker. The mob that tried to apply it is then credited as if
 * the effect had landed.
 */
package com.eltemex.immunity_accessories.core.events;

import com.eltemex.immunity_accessories.common.items.curios.CharmAmuletItem;
import com.eltemex.immunity_accessories.core.registry.IAItems;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(modid = "immunity_accessories")
public class ImmunityCuriosEvents {

    @SubscribeEvent
    public static void onPotionApplicable(MobEffectEvent.Applicable event) {
        LivingEntity entity = event.getEntity();

        Holder<MobEffect> effectHolder = event.getEffectInstance().getEffect();
        ResourceLocation effectId = BuiltInRegistries.MOB_EFFECT.getKey(effectHolder.value());

        // An effect without a registry key cannot match any amulet and is let through.
        if (effectId == null) return;

        // A worn charm amulet bound to this effect blocks it
        CuriosApi.getCuriosInventory(entity).ifPresent(inv -> {
            // The search stops at the first matching amulet; a null stored id never equals the
            // effect, so it blocks nothing.
            inv.findFirstCurio(stack -> {
                if (stack.getItem() == IAItems.CHARM_AMULET.get()) {
                    ResourceLocation amuletEffect = CharmAmuletItem.getEffectId(stack);
                    return effectId.equals(amuletEffect);
                }
                return false;
            }).ifPresent(slotResult -> {
                if (entity instanceof Player player) {
                    // Recorded here because the blocked effect never lands, so onEffectApplied
                    // would not see it.
                    CursedCrystalDropHandler.registerInflictedEffect(event.getEffectSource(), player, effectId);
                }
                event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
            });
        });
    }
}
