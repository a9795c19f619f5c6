// Stand-in for Minecraft's MobEffects: Regeneration and the vanilla harmful effects that the mod's
// tags name, registered in the MOB_EFFECT registry when the class loads.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    /**
     * Each is a plain MobEffect with no action of its own, unlike Minecraft, where Regeneration
     * heals and Poison and Wither hurt.
     */
    public static final Holder<MobEffect> REGENERATION = register("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB);
    public static final Holder<MobEffect> SLOWNESS = register("slowness", MobEffectCategory.HARMFUL, 0x8BAFE0);
    public static final Holder<MobEffect> MINING_FATIGUE = register("mining_fatigue", MobEffectCategory.HARMFUL, 0x4A4217);
    public static final Holder<MobEffect> NAUSEA = register("nausea", MobEffectCategory.HARMFUL, 0x551D4A);
    public static final Holder<MobEffect> BLINDNESS = register("blindness", MobEffectCategory.HARMFUL, 0x1F1F23);
    public static final Holder<MobEffect> HUNGER = register("hunger", MobEffectCategory.HARMFUL, 0x587653);
    public static final Holder<MobEffect> POISON = register("poison", MobEffectCategory.HARMFUL, 0x87A363);
    public static final Holder<MobEffect> WITHER = register("wither", MobEffectCategory.HARMFUL, 0x736156);
    public static final Holder<MobEffect> LEVITATION = register("levitation", MobEffectCategory.HARMFUL, 0xCEFFFF);
    public static final Holder<MobEffect> DARKNESS = register("darkness", MobEffectCategory.HARMFUL, 0x292721);
    public static final Holder<MobEffect> WIND_CHARGED = register("wind_charged", MobEffectCategory.HARMFUL, 0xBDC9FF);
    public static final Holder<MobEffect> WEAVING = register("weaving", MobEffectCategory.HARMFUL, 0x78695A);
    public static final Holder<MobEffect> OOZING = register("oozing", MobEffectCategory.HARMFUL, 0x99FFA3);
    public static final Holder<MobEffect> INFESTED = register("infested", MobEffectCategory.HARMFUL, 0x8C9B8C);

    private static Holder<MobEffect> register(String name, MobEffectCategory category, int color) {
        // A direct holder wraps the registered effect, unlike Minecraft, where these fields are
        // reference holders bound to their registry key.
        return Holder.direct(BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.withDefaultNamespace(name), new MobEffect(category, color)));
    }
}
