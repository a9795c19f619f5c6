// Stand-in for Minecraft's StreamCodec: the stand-in host has no network, so a stream codec only
// names how a value would be sent.
package net.minecraft.network.codec;

import java.util.function.Function;

public record StreamCodec<B, V>(Function<V, String> encoder, Function<String, V> decoder) {
}
