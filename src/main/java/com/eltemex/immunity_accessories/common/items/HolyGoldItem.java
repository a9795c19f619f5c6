/*
 * Rare-rarity item that always renders with the enchantment glint.
 */
package com.eltemex.immunity_accessories.common.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class HolyGoldItem extends Item {
	public HolyGoldItem() {
		super(new Item.Properties().rarity(Rarity.RARE));
	}

	@Override
	public boolean isFoil(ItemStack stack) {
		return true;
	}
}
