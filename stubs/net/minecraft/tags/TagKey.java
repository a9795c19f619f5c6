// Stand-in for Minecraft's TagKey: a tag of one registry; the host reads its JSON once from the
// classpath (data/<ns>/tags/<registry>/<path>.json), optional entries included.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<String>> LOADED = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** Whether the tag file lists the id; a missing file is an empty tag. */
    public boolean contains(ResourceLocation id) {
        // Contents are cached once per key, whereas Minecraft rebinds tags on each data pack
        // reload.
        return LOADED.computeIfAbsent(this, TagKey::read).contains(id.toString());
    }

    private static Set<String> read(TagKey<?> tag) {
        String file = "/data/" + tag.location.getNamespace() + "/tags/" + tag.registry.location().getPath() + "/" + tag.location.getPath() + ".json";
        Set<String> ids = new HashSet<>();
        try (InputStream in = TagKey.class.getResourceAsStream(file)) {
            if (in != null) {
                for (JsonElement entry : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                    // Entries stay as strings, so an unregistered optional id still matches and
                    // #tag references are not expanded, unlike Minecraft's tag loading.
                    ids.add(entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }
}
