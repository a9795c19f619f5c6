// Stand-in for FML's ModList: answers from the mod ids the host loaded.
package net.neoforged.fml;

import java.util.Set;

public class ModList {
    private static ModList instance;
    private final Set<String> modIds;

    ModList(Set<String> modIds) {
        this.modIds = modIds;
        instance = this;
    }

    public static ModList get() {
        return instance;
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }
}
