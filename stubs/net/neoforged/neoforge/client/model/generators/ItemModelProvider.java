// Stand-in for NeoForge's ItemModelProvider: writes assets/<modid>/models/item/<name>.json; a
// texture that the existing resources lack makes generation fail.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    protected final String modid;
    private final ExistingFileHelper existingFileHelper;
    private final Map<String, ItemModelBuilder> models = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public ResourceLocation modLoc(String path) {
        return ResourceLocation.fromNamespaceAndPath(modid, path);
    }

    public ItemModelBuilder withExistingParent(String name, String parent) {
        ItemModelBuilder builder = new ItemModelBuilder(ResourceLocation.parse(parent));
        models.put(name, builder);
        return builder;
    }

    public ItemModelBuilder basicItem(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        return withExistingParent(id.getPath(), "item/generated")
                .texture("layer0", ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "item/" + id.getPath()));
    }

    @Override
    public void run() throws IOException {
        registerModels();
        for (Map.Entry<String, ItemModelBuilder> model : models.entrySet()) {
            JsonObject textures = new JsonObject();
            for (Map.Entry<String, ResourceLocation> texture : model.getValue().textures.entrySet()) {
                if (!existingFileHelper.textureExists(texture.getValue())) {
                    throw new IllegalStateException("Texture " + texture.getValue() + " does not exist in any known resource pack");
                }
                textures.addProperty(texture.getKey(), texture.getValue().toString());
            }
            JsonObject json = new JsonObject();
            json.addProperty("parent", model.getValue().parent.toString());
            json.add("textures", textures);
            DataProvider.saveStable(json, output.getOutputFolder().resolve("assets/" + modid + "/models/item/" + model.getKey() + ".json"));
        }
    }

    public static class ItemModelBuilder {
        private final ResourceLocation parent;
        private final Map<String, ResourceLocation> textures = new LinkedHashMap<>();

        ItemModelBuilder(ResourceLocation parent) {
            this.parent = parent;
        }

        public ItemModelBuilder texture(String key, ResourceLocation texture) {
            textures.put(key, texture);
            return this;
        }
    }
}
