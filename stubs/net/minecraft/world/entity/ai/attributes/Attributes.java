// Stand-in for Minecraft's Attributes: luck, the one vanilla attribute the mod changes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    /**
     * Unregistered here, unlike Minecraft's registered luck attribute.
     */
    public static final Holder<Attribute> LUCK = Holder.direct(new Attribute("attribute.name.generic.luck"));
}
