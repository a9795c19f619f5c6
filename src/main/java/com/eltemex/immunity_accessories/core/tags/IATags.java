/*
 * Holds item tag keys for the mod's accessory groups and builds an entity-type tag key for any mob
 * effect. A key is only a name, so which items or entities belong to it comes from tag data.
 */
package com.eltemex.immunity_accessories.core.tags;

import com.eltemex.immunity_accessories.ImmunityAccessories;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class IATags {

    // === ТЕГИ ПРЕДМЕТОВ ===
    public static final TagKey<Item> CHARM_AMULETS = ItemTags.create(ImmunityAccessories.id("charm_amulets"));
    public static final TagKey<Item> CURSED_CRYSTALS = ItemTags.create(ImmunityAccessories.id("cursed_crystals"));
    public static final TagKey<Item> FIRE_AMULETS = ItemTags.create(ImmunityAccessories.id("fire_amulets"));
    public static final TagKey<Item> JUDGMENT_AMULETS = ItemTags.create(ImmunityAccessories.id("judgment_amulets"));
    // ===============================

    // Тег сущностей, накладывающих указанный эффект
    public static TagKey<EntityType<?>> getInflictsTag(ResourceLocation effectId) {
        // The effect's namespace and path become separate path segments. For example,
        // minecraft:poison yields the id built from "inflicts/minecraft/poison". A new key object
        // is created on every call.
        return TagKey.create(Registries.ENTITY_TYPE, ImmunityAccessories.id("inflicts/" + effectId.getNamespace() + "/" + effectId.getPath()));
    }
}
