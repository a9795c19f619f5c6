// Stand-in for the Curios API's ICuriosItemHandler: an entity's worn curios, one stack a slot; a
// stack goes into a slot only when the curios:<slot> item tag holds its item, and a worn
// ICurioItem's attribute modifiers apply to the wearer.
package top.theillusivec4.curios.api.type.capability;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

/**
 * A plain class in this stub, whereas Curios declares ICuriosItemHandler as an interface.
 */
public class ICuriosItemHandler {
    private final LivingEntity wearer;
    private final Map<String, ItemStack> worn = new LinkedHashMap<>();

    public ICuriosItemHandler(LivingEntity wearer) {
        this.wearer = wearer;
    }

    public boolean equip(String slot, ItemStack stack) {
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (!TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("curios", slot)).contains(itemId)) {
            return false;
        }
        unequip(slot);
        worn.put(slot, stack);
        if (stack.getItem() instanceof ICurioItem curio) {
            curio.getAttributeModifiers(context(slot), slotId(slot), stack).forEach(wearer::addModifier);
        }
        return true;
    }

    public ItemStack unequip(String slot) {
        ItemStack stack = worn.remove(slot);
        if (stack == null) {
            return ItemStack.EMPTY;
        }
        if (stack.getItem() instanceof ICurioItem curio) {
            curio.getAttributeModifiers(context(slot), slotId(slot), stack).forEach((attribute, modifier) -> wearer.removeModifier(attribute, modifier.id()));
        }
        return stack;
    }

    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        return worn.entrySet().stream().filter(entry -> filter.test(entry.getValue()))
                .map(entry -> new SlotResult(context(entry.getKey()), entry.getValue())).findFirst();
    }

    public void tick() {
        worn.forEach((slot, stack) -> {
            if (stack.getItem() instanceof ICurioItem curio) {
                curio.curioTick(context(slot), stack);
            }
        });
    }

    /**
     * Every slot type has just one slot here, at index 0, where Curios gives a slot type as many
     * slots as its size.
     */
    private SlotContext context(String slot) {
        return new SlotContext(slot, wearer, 0);
    }

    private static ResourceLocation slotId(String slot) {
        return ResourceLocation.fromNamespaceAndPath("curios", slot + "/0");
    }
}
