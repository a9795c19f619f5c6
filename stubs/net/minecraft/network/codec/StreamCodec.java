// Stand-in for Minecraft's StreamCodec: the stand-in host sends nothing, so a codec is only named.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
}
