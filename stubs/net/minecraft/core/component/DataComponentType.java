// Stand-in for Minecraft's DataComponentType: the key of a value stored on an ItemStack, with the
// codecs that would save and sync it.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.codec.StreamCodec;

public class DataComponentType<T> {
    private Codec<T> codec;
    private StreamCodec<?, T> streamCodec;

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public static class Builder<T> {
        private final DataComponentType<T> type = new DataComponentType<>();

        public Builder<T> persistent(Codec<T> codec) {
            type.codec = codec;
            return this;
        }

        public Builder<T> networkSynchronized(StreamCodec<?, T> streamCodec) {
            type.streamCodec = streamCodec;
            return this;
        }

        public DataComponentType<T> build() {
            return type;
        }
    }
}
