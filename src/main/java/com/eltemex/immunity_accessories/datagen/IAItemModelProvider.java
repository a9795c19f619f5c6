/*
 * Generates item model files for four items: two through basicItem, and two built by hand on the
 * item/generated parent with explicit texture layers.
 */
package com.eltemex.immunity_accessories.datagen;

import com.eltemex.immunity_accessories.core.registry.IAItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class IAItemModelProvider extends ItemModelProvider {
    public IAItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "immunity_accessories", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // basicItem takes the model and texture name from the item's registry id. The get() calls
        // therefore need the items to be registered before models are generated.
        basicItem(IAItems.HOLY_GOLD.get());
        basicItem(IAItems.GOLDEN_CHARM.get());

        // Built by name with a single texture layer under the mod's own namespace.
        withExistingParent("cursed_crystal", "item/generated")
                .texture("layer0", modLoc("item/cursed_crystal"));

        // Two-layer model: amulet base with the crystal drawn on top
        withExistingParent("charm_amulet", "item/generated")
                .texture("layer0", modLoc("item/charm_base"))
                .texture("layer1", modLoc("item/charm_crystal"));
    }
}
