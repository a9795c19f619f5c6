// Stand-in for Minecraft's EntityType: the types the mod's tags and the host name, registered in
// the ENTITY_TYPE registry when the class loads.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class EntityType<T extends Entity> {
    public static final EntityType<?> BEE = register("bee");
    public static final EntityType<?> BREEZE = register("breeze");
    public static final EntityType<?> CAVE_SPIDER = register("cave_spider");
    public static final EntityType<?> ELDER_GUARDIAN = register("elder_guardian");
    public static final EntityType<?> GUARDIAN = register("guardian");
    public static final EntityType<?> HUSK = register("husk");
    public static final EntityType<?> ILLUSIONER = register("illusioner");
    public static final EntityType<?> ITEM = register("item");
    public static final EntityType<?> PLAYER = register("player");
    public static final EntityType<?> PUFFERFISH = register("pufferfish");
    public static final EntityType<?> SHULKER = register("shulker");
    public static final EntityType<?> SILVERFISH = register("silverfish");
    public static final EntityType<?> SLIME = register("slime");
    public static final EntityType<?> SPIDER = register("spider");
    public static final EntityType<?> STRAY = register("stray");
    public static final EntityType<?> WARDEN = register("warden");
    public static final EntityType<?> WITHER = register("wither");
    public static final EntityType<?> WITHER_SKELETON = register("wither_skeleton");

    private static EntityType<?> register(String name) {
        // Each type here has no factory, category or size, unlike Minecraft's, so it can create no
        // entity.
        return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), new EntityType<>());
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        return tag.contains(BuiltInRegistries.ENTITY_TYPE.getKey(this));
    }
}
