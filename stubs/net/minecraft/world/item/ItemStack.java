// Stand-in for Minecraft's ItemStack (with NeoForge's data component access by holder): an item,
// a count and data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponentType;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        // Gives null for EMPTY in this stub, unlike Minecraft, which gives air.
        return item;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(Supplier<? extends DataComponentType<T>> type) {
        // No item defaults back the components here, so an unset one is null.
        return (T) components.get(type.get());
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T set(Supplier<? extends DataComponentType<T>> type, @Nullable T value) {
        return (T) components.put(type.get(), value);
    }
}
