// Stand-in for Minecraft's EntityTypeTagsProvider (with NeoForge's constructor): collects the tags
// that addTags builds and writes each to data/<ns>/tags/entity_type/<path>.json.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class EntityTypeTagsProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, JsonArray> tags = new LinkedHashMap<>();

    /**
     * The modId and ExistingFileHelper arguments go unused here, unlike NeoForge's provider, which
     * checks referenced tags against existing files.
     */
    public EntityTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender tag(TagKey<EntityType<?>> tag) {
        return new TagAppender(tags.computeIfAbsent(tag.location(), location -> new JsonArray()));
    }

    /**
     * Every tag is written without checking that its required entries exist, whereas Minecraft's
     * tags provider fails on missing references.
     */
    @Override
    public void run() throws IOException {
        addTags(lookupProvider.join());
        for (Map.Entry<ResourceLocation, JsonArray> tag : tags.entrySet()) {
            JsonObject json = new JsonObject();
            json.add("values", tag.getValue());
            DataProvider.saveStable(json, output.getOutputFolder().resolve(
                    "data/" + tag.getKey().getNamespace() + "/tags/entity_type/" + tag.getKey().getPath() + ".json"));
        }
    }

    public static class TagAppender {
        private final JsonArray values;

        TagAppender(JsonArray values) {
            this.values = values;
        }

        public TagAppender add(EntityType<?>... types) {
            for (EntityType<?> type : types) {
                values.add(BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
            }
            return this;
        }

        /** An entry that may be missing, such as a mob from a mod that is not installed. */
        public TagAppender addOptional(ResourceLocation id) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id.toString());
            entry.addProperty("required", false);
            values.add(entry);
            return this;
        }
    }
}
