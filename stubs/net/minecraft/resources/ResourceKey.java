// Stand-in for Minecraft's ResourceKey: the id of a registry, or of an entry in one.
package net.minecraft.resources;

/**
 * Unlike Minecraft's, it holds no registry name, so keys with equal locations are equal.
 */
public record ResourceKey<T>(ResourceLocation location) {
}
