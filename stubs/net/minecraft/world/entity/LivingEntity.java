// Stand-in for Minecraft's LivingEntity: effects (adding one posts MobEffectEvent.Applicable and
// Added, counting down each tick), attributes with modifiers, its last attacker and its death.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

import top.theillusivec4.curios.api.CuriosApi;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<Attribute, Map<ResourceLocation, AttributeModifier>> modifiers = new HashMap<>();
    private LivingEntity lastHurtByMob;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean addEffect(MobEffectInstance instance) {
        return addEffect(instance, null);
    }

    /** A stronger, or as strong and longer, instance replaces the one the entity has. */
    public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
        MobEffectEvent.Applicable applicable = NeoForge.EVENT_BUS.post(new MobEffectEvent.Applicable(this, instance, source));
        if (applicable.getResult() == MobEffectEvent.Applicable.Result.DO_NOT_APPLY) {
            return false;
        }
        NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, instance, source));
        MobEffectInstance old = activeEffects.get(instance.getEffect().value());
        // A weaker but longer instance is dropped here, where Minecraft keeps it hidden and
        // resumes it when the stronger one ends.
        if (old == null || instance.getAmplifier() > old.getAmplifier()
                || instance.getAmplifier() == old.getAmplifier() && instance.getDuration() > old.getDuration()) {
            activeEffects.put(instance.getEffect().value(), instance);
        }
        // True even when the old instance is kept, unlike Minecraft, which returns false when
        // nothing changed.
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public void addModifier(Holder<Attribute> attribute, AttributeModifier modifier) {
        modifiers.computeIfAbsent(attribute.value(), a -> new HashMap<>()).put(modifier.id(), modifier);
    }

    public void removeModifier(Holder<Attribute> attribute, ResourceLocation id) {
        modifiers.getOrDefault(attribute.value(), new HashMap<>()).remove(id);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        // Only the modifier amounts are summed, with no base value and no operation, unlike
        // Minecraft, which starts from the attribute's base value.
        return modifiers.getOrDefault(attribute.value(), Map.of()).values().stream().mapToDouble(AttributeModifier::amount).sum();
    }

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public void setLastHurtByMob(@Nullable LivingEntity attacker) {
        this.lastHurtByMob = attacker;
    }

    public void die(DamageSource source) {
        // A cancelled LivingDeathEvent is ignored and the entity is discarded at once, unlike
        // Minecraft, where a cancelled death is called off and the body lingers.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        discard();
    }

    @Override
    public void tick() {
        // Expired effects leave silently here; Minecraft also posts MobEffectEvent.Expired.
        activeEffects.values().removeIf(effect -> !effect.tick());
        CuriosApi.getCuriosInventory(this).ifPresent(curios -> curios.tick());
    }
}
