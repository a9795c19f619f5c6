/*
 * Curios accessory that grants five fixed attribute bonuses when worn and keeps the wearer under
 * low-level regeneration. getAttributeModifiers supplies the bonuses. getAttributesTooltip
 * discards the attribute lines it receives, and appendHoverText lists the bonuses instead.
 * curioTick runs only on the server and forwards to the protected onCurioTick hook, which
 * subclasses extend. It can be equipped by using it.
 */
package com.eltemex.immunity_accessories.common.items.curios;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.eltemex.immunity_accessories.ImmunityAccessories;

import dev.shadowsoffire.apothic_attributes.api.ALObjects;

import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class SacredCharmItem extends Item implements ICurioItem {

    /**
     * Fixed ids mean each build of the modifiers reuses the same id per attribute. CharmAmuletItem
     * inherits them, so it shares these ids.
     */
    private static final ResourceLocation DODGE_ID = ImmunityAccessories.id("sacred_charm_dodge");
    private static final ResourceLocation CRIT_CHANCE_ID = ImmunityAccessories.id("sacred_charm_crit_chance");
    private static final ResourceLocation HEALING_ID = ImmunityAccessories.id("sacred_charm_healing");
    private static final ResourceLocation LUCK_ID = ImmunityAccessories.id("sacred_charm_luck");
    private static final ResourceLocation CRIT_DAMAGE_ID = ImmunityAccessories.id("sacred_charm_crit_damage");

    private static final String TK = ImmunityAccessories.MOD_ID;

    public SacredCharmItem(Properties properties) {
        // Stack size is forced to 1.
        super(properties.stacksTo(1));
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        // Each attribute's description id becomes a translated name, which is passed as a format
        // argument to the bonus lines below.
        Component dodge = Component.translatable(ALObjects.Attributes.DODGE_CHANCE.value().getDescriptionId());
        Component critChance = Component.translatable(ALObjects.Attributes.CRIT_CHANCE.value().getDescriptionId());
        Component healing = Component.translatable(ALObjects.Attributes.HEALING_RECEIVED.value().getDescriptionId());
        Component luck = Component.translatable(Attributes.LUCK.value().getDescriptionId());
        Component critDamage = Component.translatable(ALObjects.Attributes.CRIT_DAMAGE.value().getDescriptionId());

        if (Screen.hasShiftDown()) {
            tooltip.add(Component.empty());
            tooltip.add(Component.translatable("tooltip." + TK + ".special_effects.details")
                    .withStyle(ChatFormatting.DARK_PURPLE));
            tooltip.add(Component.empty());
            tooltip.add(Component.translatable("item." + TK + ".sacred_charm.regeneration"));
        } else {
            tooltip.add(Component.empty());
            tooltip.add(Component.translatable("tooltip." + TK + ".tooltip.shift").withStyle(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.empty());
            tooltip.add(Component.translatable("tooltip." + TK + ".charm.when_equip").withStyle(ChatFormatting.GRAY));
            // The percentages are the modifier values times 100, e.g. 0.05 dodge is shown as 5.
            tooltip.add(Component.translatable("attribute." + TK + ".plus_percent", 5, dodge).withStyle(ChatFormatting.BLUE));
            tooltip.add(Component.translatable("attribute." + TK + ".plus_percent", 3, critChance).withStyle(ChatFormatting.BLUE));
            tooltip.add(Component.translatable("attribute." + TK + ".plus_percent", 10, healing).withStyle(ChatFormatting.BLUE));
            tooltip.add(Component.translatable("attribute." + TK + ".count", 1, luck).withStyle(ChatFormatting.BLUE));
            tooltip.add(Component.translatable("attribute." + TK + ".plus_percent", 5, critDamage).withStyle(ChatFormatting.BLUE));
        }
    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        // A fresh multimap is built on each call. The slot, id and stack are not read, so every
        // slot and stack gets the same five modifiers.
        Multimap<Holder<Attribute>, AttributeModifier> modifiers = HashMultimap.create();
        // ADD_VALUE adds the amount directly, so a dodge chance of 0.10 becomes 0.15.
        modifiers.put(ALObjects.Attributes.DODGE_CHANCE, new AttributeModifier(DODGE_ID, 0.05, AttributeModifier.Operation.ADD_VALUE));
        modifiers.put(ALObjects.Attributes.CRIT_CHANCE, new AttributeModifier(CRIT_CHANCE_ID, 0.03, AttributeModifier.Operation.ADD_VALUE));
        modifiers.put(ALObjects.Attributes.HEALING_RECEIVED, new AttributeModifier(HEALING_ID, 0.1, AttributeModifier.Operation.ADD_VALUE));
        // Luck gets a flat 1.0, which is why its tooltip uses the ".count" key and not a percent.
        modifiers.put(Attributes.LUCK, new AttributeModifier(LUCK_ID, 1.0, AttributeModifier.Operation.ADD_VALUE));
        modifiers.put(ALObjects.Attributes.CRIT_DAMAGE, new AttributeModifier(CRIT_DAMAGE_ID, 0.05, AttributeModifier.Operation.ADD_VALUE));
        return modifiers;
    }

    @Override
    public List<Component> getAttributesTooltip(List<Component> tooltips, TooltipContext context, ItemStack stack) {
        // Returns an empty list and discards the incoming attribute lines; appendHoverText
        // describes the bonuses instead.
        return Collections.emptyList();
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        // Returns early on the client, so effects are only added server-side.
        if (entity.level().isClientSide) return;
        onCurioTick(slotContext, stack, entity);
    }

    protected void onCurioTick(SlotContext slotContext, ItemStack stack, LivingEntity entity) {
        // Adds the effect only when no regeneration is present, so an existing regeneration is
        // left as it is. Once that one expires, the next tick adds this 100-tick, amplifier-0
        // effect. It is ambient and has no particles.
        if (!entity.hasEffect(MobEffects.REGENERATION)) {
            entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 0, true, false));
        }
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        // Returning true lets the charm be equipped into a curio slot by using it.
        return true;
    }
}
