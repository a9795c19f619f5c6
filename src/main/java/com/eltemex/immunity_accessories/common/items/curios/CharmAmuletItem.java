/*
 * Sacred charm variant that also stores a mob effect id, read from the same STORED_EFFECT
 * component that the cursed crystal uses. It inherits the five attribute modifiers and the
 * regeneration tick from SacredCharmItem. It rebuilds the tooltip itself, adding the effect name
 * and its source namespace to the shift view. The effect also appears in the item name. Stacks are
 * made through the static create method.
 */
package com.eltemex.immunity_accessories.common.items.curios;

import com.eltemex.immunity_accessories.ImmunityAccessories;
import com.eltemex.immunity_accessories.core.registry.IADataComponents;
import com.eltemex.immunity_accessories.core.registry.IAItems;

import dev.shadowsoffire.apothic_attributes.api.ALObjects;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;

public class CharmAmuletItem extends SacredCharmItem {

    /**
     * Prefix for the translation keys built below.
     */
    private static final String TK = ImmunityAccessories.MOD_ID;

    public CharmAmuletItem(Properties properties) {
        // Stack size is forced to 1.
        super(properties.stacksTo(1));
    }

    @Nullable
    public static ResourceLocation getEffectId(ItemStack stack) {
        return stack.get(IADataComponents.STORED_EFFECT);
    }

    @Nullable
    public static Holder<MobEffect> getProtectedEffect(ItemStack stack) {
        ResourceLocation effectId = getEffectId(stack);
        if (effectId != null) {
            // Unknown ids resolve to null, which selects the fallback name, colour and ".invalid"
            // tooltip line.
            MobEffect effect = BuiltInRegistries.MOB_EFFECT.getOptional(effectId).orElse(null);
            if (effect != null) {
                return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
            }
        }
        return null;
    }

    public static int getEffectColor(ItemStack stack) {
        Holder<MobEffect> holder = getProtectedEffect(stack);
        // Returns white, 0xFFFFFF, when no registered effect is stored.
        return holder != null ? holder.value().getColor() : 0xFFFFFF;
    }

    @Override
    public Component getName(ItemStack stack) {
        Holder<MobEffect> effect = getProtectedEffect(stack);
        if (effect != null) {
            return Component.translatable("item.immunity_accessories.charm_amulet",
                    effect.value().getDisplayName());
        }
        return Component.translatable("item.immunity_accessories.charm_amulet.unknown");
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // This override does not call super.appendHoverText, so it repeats the charm's lines
        // itself. The numbers 5, 3, 10, 1 and 5 below mirror the modifier values 0.05, 0.03, 0.1,
        // 1.0 and 0.05 in SacredCharmItem, so a change to one side has to be made on the other
        // too.
        Component dodge = Component.translatable(ALObjects.Attributes.DODGE_CHANCE.value().getDescriptionId());
        Component critChance = Component.translatable(ALObjects.Attributes.CRIT_CHANCE.value().getDescriptionId());
        Component healing = Component.translatable(ALObjects.Attributes.HEALING_RECEIVED.value().getDescriptionId());
        Component luck = Component.translatable(Attributes.LUCK.value().getDescriptionId());
        Component critDamage = Component.translatable(ALObjects.Attributes.CRIT_DAMAGE.value().getDescriptionId());

        Holder<MobEffect> effect = getProtectedEffect(stack);
        ResourceLocation effectId = getEffectId(stack);

        // With shift held, the tooltip shows the effect details; otherwise it shows the attribute
        // bonuses and a hint to press shift.
        if (Screen.hasShiftDown()) {
            tooltip.add(Component.empty());
            tooltip.add(Component.translatable("tooltip." + TK + ".special_effects.details")
                    .withStyle(ChatFormatting.DARK_PURPLE));
            tooltip.add(Component.empty());
            tooltip.add(Component.translatable("item." + TK + ".sacred_charm.regeneration"));
            if (effect != null) {
                tooltip.add(Component.translatable("tooltip." + TK + ".charm_amulet.immunity")
                        .append(effect.value().getDisplayName().copy().withStyle(ChatFormatting.GREEN)));
                // effectId cannot be null here, because a non-null effect was resolved from it.
                tooltip.add(Component.translatable("tooltip." + TK + ".charm_amulet.mod")
                        .append(Component.literal(effectId.getNamespace()).withStyle(ChatFormatting.GRAY)));
            } else {
                tooltip.add(Component.translatable("tooltip." + TK + ".charm_amulet.invalid"));
            }
        } else {
            tooltip.add(Component.empty());
            tooltip.add(Component.translatable("tooltip." + TK + ".tooltip.shift").withStyle(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.empty());
            tooltip.add(Component.translatable("tooltip." + TK + ".charm.when_equip").withStyle(ChatFormatting.GRAY));
            tooltip.add(Component.translatable("attribute." + TK + ".plus_percent", 5, dodge).withStyle(ChatFormatting.BLUE));
            tooltip.add(Component.translatable("attribute." + TK + ".plus_percent", 3, critChance).withStyle(ChatFormatting.BLUE));
            tooltip.add(Component.translatable("attribute." + TK + ".plus_percent", 10, healing).withStyle(ChatFormatting.BLUE));
            tooltip.add(Component.translatable("attribute." + TK + ".count", 1, luck).withStyle(ChatFormatting.BLUE));
            tooltip.add(Component.translatable("attribute." + TK + ".plus_percent", 5, critDamage).withStyle(ChatFormatting.BLUE));
        }
    }

    @Override
    protected void onCurioTick(SlotContext slotContext, ItemStack stack, LivingEntity entity) {
        // Only defers to the parent, so the amulet keeps the parent's regeneration behaviour.
        super.onCurioTick(slotContext, stack, entity);
    }

    /**
     * Builds a single amulet bound to the given id; the id is not validated here.
     */
    public static ItemStack create(ResourceLocation effectId) {
        ItemStack stack = new ItemStack(IAItems.CHARM_AMULET.get());
        stack.set(IADataComponents.STORED_EFFECT, effectId);
        return stack;
    }
}
