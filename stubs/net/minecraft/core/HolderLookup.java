// Stand-in for Minecraft's HolderLookup: the stand-in host has no data-driven registries to look up.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
