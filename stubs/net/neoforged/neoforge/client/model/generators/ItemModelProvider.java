// Stand-in for NeoForge's ItemModelProvider: writes assets/<modid>/models/item/<name>.json and fails
// on a texture that the existing resources lack.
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
    private final Map<String, JsonObject> models = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public ResourceLocation modLoc(String path) {
        return ResourceLocation.fromNamespaceAndPath(modid, path);
    }

    /**
     * A name given twice starts a fresh model here and drops the textures set on the earlier one,
     * unlike NeoForge, whose builders are cached by name; the parent model is also not checked to
     * exist.
     */
    public ItemModelBuilder withExistingParent(String name, String parent) {
        JsonObject model = new JsonObject();
        model.addProperty("parent", ResourceLocation.parse(parent).toString());
        model.add("textures", new JsonObject());
        models.put(name, model);
        return new ItemModelBuilder(model.getAsJsonObject("textures"));
    }

    public ItemModelBuilder basicItem(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        // The texture path uses this provider's modid, where NeoForge uses the item's own
        // namespace.
        return withExistingParent(id.getPath(), "item/generated").texture("layer0", modLoc("item/" + id.getPath()));
    }

    @Override
    public void run() throws IOException {
        registerModels();
        for (Map.Entry<String, JsonObject> model : models.entrySet()) {
            DataProvider.saveStable(model.getValue(), output.getOutputFolder().resolve("assets/" + modid + "/models/item/" + model.getKey() + ".json"));
        }
    }

    public class ItemModelBuilder {
        private final JsonObject textures;

        ItemModelBuilder(JsonObject textures) {
            this.textures = textures;
        }

        public ItemModelBuilder texture(String key, ResourceLocation texture) {
            if (!existingFileHelper.textureExists(texture)) {
                throw new IllegalStateException("Texture " + texture + " does not exist in any known resource pack");
            }
            textures.addProperty(key, texture.toString());
            return this;
        }
    }
}
