// Stand-in for Apothic Attributes' ALObjects: the four attributes the mod's charms raise.
package dev.shadowsoffire.apothic_attributes.api;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

public final class ALObjects {
    public static final class Attributes {
        public static final Holder<Attribute> DODGE_CHANCE = attribute("dodge_chance");
        public static final Holder<Attribute> CRIT_CHANCE = attribute("crit_chance");
        public static final Holder<Attribute> CRIT_DAMAGE = attribute("crit_damage");
        public static final Holder<Attribute> HEALING_RECEIVED = attribute("healing_received");

        /**
         * These holders wrap an unregistered Attribute, unlike Apothic Attributes' registered
         * holders.
         */
        private static Holder<Attribute> attribute(String name) {
            return Holder.direct(new Attribute("attribute.name.apothic_attributes." + name));
        }
    }
}
