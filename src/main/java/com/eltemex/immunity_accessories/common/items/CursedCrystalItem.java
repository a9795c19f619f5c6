/*
 * Item that stores one mob effect id in a data component and resolves it through the effect
 * registry to build its name, tooltip and colour. While a player holds it, the server applies the
 * stored effect at a high level on a fixed tick cadence. It always shows the enchantment glint and
 * stacks to 16. The static create method is the way to make a stack that carries an effect id.
 */
package com.eltemex.immunity_accessories.common.items;

import com.eltemex.immunity_accessories.core.IIndestructibleItem;
import com.eltemex.immunity_accessories.core.registry.IADataComponents;
import com.eltemex.immunity_accessories.core.registry.IAItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class CursedCrystalItem extends Item implements IIndestructibleItem {

    public CursedCrystalItem(Properties properties) {
        // Forces a stack size of 16 whatever the passed properties set.
        super(properties.stacksTo(16));
    }

    @Nullable
    public static ResourceLocation getEffectId(ItemStack stack) {
        // Returns null when the stack has no stored effect component.
        return stack.get(IADataComponents.STORED_EFFECT);
    }

    @Nullable
    public static Holder<MobEffect> getEffectHolder(ItemStack stack) {
        ResourceLocation effectId = getEffectId(stack);
        if (effectId != null) {
            // An id that is not in the effect registry resolves to null, so callers fall back to
            // their "unknown" or "invalid" text and to white.
            MobEffect effect = BuiltInRegistries.MOB_EFFECT.getOptional(effectId).orElse(null);
            if (effect != null) {
                return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
            }
        }
        return null;
    }

    public static int getEffectColor(ItemStack stack) {
        Holder<MobEffect> holder = getEffectHolder(stack);
        // Falls back to white, 0xFFFFFF, when the effect is missing or unknown.
        return holder != null ? holder.value().getColor() : 0xFFFFFF;
    }

    @Override
    public Component getName(ItemStack stack) {
        Holder<MobEffect> effect = getEffectHolder(stack);
        if (effect != null) {
            return Component.translatable("item.immunity_accessories.cursed_crystal",
                    effect.value().getDisplayName());
        }
        return Component.translatable("item.immunity_accessories.cursed_crystal.unknown");
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);

        Holder<MobEffect> effect = getEffectHolder(stack);
        ResourceLocation effectId = getEffectId(stack);

        // The holder is only non-null when the id is non-null, because it is derived from that id.
        if (effect != null && effectId != null) {
            tooltip.add(Component.translatable("tooltip.immunity_accessories.cursed_crystal.effect")
                    .withStyle(ChatFormatting.GRAY)
                    .append(effect.value().getDisplayName().copy().withStyle(ChatFormatting.RED)));

            // The namespace names the effect's source, e.g. "minecraft" for minecraft:poison.
            String modId = effectId.getNamespace();
            tooltip.add(Component.translatable("tooltip.immunity_accessories.cursed_crystal.mod")
                    .withStyle(ChatFormatting.DARK_GRAY)
                    .append(Component.literal(modId).withStyle(ChatFormatting.GRAY)));

            tooltip.add(Component.empty());
            tooltip.add(Component.translatable("tooltip.immunity_accessories.cursed_crystal.warning")
                    .withStyle(ChatFormatting.DARK_RED));
        } else {
            tooltip.add(Component.translatable("tooltip.immunity_accessories.cursed_crystal.invalid")
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);

        // Once per second, curse the holder with the stored effect at level V
        if (!level.isClientSide() && entity instanceof Player player) {
            // A 40-tick duration reapplied every 20 ticks overlaps the next refresh, so the effect
            // never lapses while the crystal is held.
            if (level.getGameTime() % 20 == 0) {
                Holder<MobEffect> effect = getEffectHolder(stack);
                if (effect != null) {
                    player.addEffect(new MobEffectInstance(effect, 40, 4, false, true, true));
                }
            }
        }
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // Returns whatever handleEntityItemUpdate returns for the dropped item entity.
        return handleEntityItemUpdate(stack, entity);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    /**
     * Does not check the id against the registry, so an unknown id yields the ".unknown" name and
     * ".invalid" tooltip.
     */
    public static ItemStack create(ResourceLocation effectId) {
        ItemStack stack = new ItemStack(IAItems.CURSED_CRYSTAL.get());
        stack.set(IADataComponents.STORED_EFFECT, effectId);
        return stack;
    }
}
