// Stand-in for DataFixerUpper's Codec: the stand-in host saves nothing, so a codec is only named.
package com.mojang.serialization;

public interface Codec<A> {
}
