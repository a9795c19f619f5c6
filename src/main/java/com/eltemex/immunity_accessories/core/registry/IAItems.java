/*
 * Declares the mod's items in a deferred item register for the "immunity_accessories" namespace.
 * Each field is a handle whose item exists only after register has attached ITEMS to the mod event
 * bus and registration has run, so get() must not be called earlier.
 */
package com.eltemex.immunity_accessories.core.registry;

import com.eltemex.immunity_accessories.common.items.CursedCrystalItem;
import com.eltemex.immunity_accessories.common.items.HolyGoldItem;
import com.eltemex.immunity_accessories.common.items.curios.CharmAmuletItem;
import com.eltemex.immunity_accessories.common.items.curios.SacredCharmItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IAItems {
    /**
     * Every item below is added to this register, which uses the same namespace string as the
     * recipe and tab registers.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("immunity_accessories");

    /**
     * Unlike the entries below, no rarity or fire resistance is set here.
     */
    public static final DeferredItem<Item> HOLY_GOLD = ITEMS.register("holy_gold", HolyGoldItem::new);
    
    // Регистрируем Золотой Талисман
    public static final DeferredItem<Item> GOLDEN_CHARM = ITEMS.register("golden_charm", 
            () -> new SacredCharmItem(new Item.Properties().rarity(Rarity.RARE))
    );

    public static final DeferredItem<Item> CURSED_CRYSTAL = ITEMS.register("cursed_crystal", 
            () -> new CursedCrystalItem(new Item.Properties().rarity(Rarity.UNCOMMON).fireResistant())
    );

    /**
     * The creative tab calls CharmAmuletItem.create once per harmful effect, so this single
     * registered item is shown as many stacks.
     */
    public static final DeferredItem<Item> CHARM_AMULET = ITEMS.register("charm_amulet", 
            () -> new CharmAmuletItem(new Item.Properties().rarity(Rarity.RARE).fireResistant())
    );

    /**
     * Needs the mod event bus; until this runs, none of the handles above resolve.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
