// Stand-in for DataFixerUpper's Codec: the stand-in host saves no worlds, so a codec only names
// how a value would be written.
package com.mojang.serialization;

import java.util.function.Function;

public record Codec<A>(Function<A, String> encoder, Function<String, A> decoder) {
}
