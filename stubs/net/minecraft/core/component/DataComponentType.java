// Stand-in for Minecraft's DataComponentType: the key of a value stored on an ItemStack.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.codec.StreamCodec;

public class DataComponentType<T> {
    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    /** The codecs say how the value would be saved and synced, which the stand-in host does not do. */
    public static class Builder<T> {
        public Builder<T> persistent(Codec<T> codec) {
            return this;
        }

        public Builder<T> networkSynchronized(StreamCodec<?, T> streamCodec) {
            return this;
        }

        public DataComponentType<T> build() {
            return new DataComponentType<>();
        }
    }
}
