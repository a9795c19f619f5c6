// Stand-in for Minecraft's CraftingBookCategory: the recipe book tab a recipe shows under.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    /**
     * Minecraft also has BUILDING, REDSTONE and EQUIPMENT.
     */
    MISC;

    public String getSerializedName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
