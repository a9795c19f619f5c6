// Stand-in for NeoForge's MobEffectEvent: an effect about to be put on an entity (Applicable, whose
// result can refuse it) and one put on (Added), each with the entity that sent it.
package net.neoforged.neoforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public abstract class MobEffectEvent extends Event {
    private final LivingEntity entity;
    private final MobEffectInstance effectInstance;
    private final Entity effectSource;

    protected MobEffectEvent(LivingEntity entity, MobEffectInstance effectInstance, @Nullable Entity effectSource) {
        this.entity = entity;
        this.effectInstance = effectInstance;
        this.effectSource = effectSource;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public MobEffectInstance getEffectInstance() {
        return effectInstance;
    }

    @Nullable
    public Entity getEffectSource() {
        return effectSource;
    }

    public static class Applicable extends MobEffectEvent {
        private Result result = Result.DEFAULT;

        public Applicable(LivingEntity entity, MobEffectInstance effectInstance, @Nullable Entity effectSource) {
            super(entity, effectInstance, effectSource);
        }

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        /**
         * NeoForge's Result also has APPLY, which forces the effect on; this stub has only these
         * two.
         */
        public enum Result {
            DEFAULT, DO_NOT_APPLY
        }
    }

    public static class Added extends MobEffectEvent {
        public Added(LivingEntity entity, MobEffectInstance effectInstance, @Nullable Entity effectSource) {
            super(entity, effectInstance, effectSource);
        }
    }
}
