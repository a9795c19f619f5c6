// Stand-in for Minecraft's Attribute: a translation key; every attribute the mod touches starts at
// 0 under the stand-in host, so an entity's value is the sum of its modifiers.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;

    public Attribute(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public String getDescriptionId() {
        return descriptionId;
    }
}
