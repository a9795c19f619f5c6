// Stand-in for NeoForge's ExistingFileHelper: whether a texture exists in the given resource roots.
package net.neoforged.neoforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final List<Path> resourceRoots;

    public ExistingFileHelper(List<Path> resourceRoots) {
        this.resourceRoots = resourceRoots;
    }

    public boolean textureExists(ResourceLocation texture) {
        return resourceRoots.stream().anyMatch(root -> Files.isRegularFile(
                root.resolve("assets/" + texture.getNamespace() + "/textures/" + texture.getPath() + ".png")));
    }
}
