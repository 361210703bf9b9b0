// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    /**
     * Holds only what was set: unlike Minecraft, items give no default components, so
     * has(ENCHANTMENTS) is false until set.
     */
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item item) { return getItem() == item; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) {
        if (this != EMPTY)
            this.count = count;
    }

    public void grow(int amount) { setCount(count + amount); }
    public void shrink(int amount) { setCount(count - amount); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value == null ? defaultValue : value;
    }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
    public void remove(DataComponentType<?> type) { components.remove(type); }

    /** Raises the enchantment to that level: stored on an enchanted book, applied on anything else. */
    public void enchant(Holder<Enchantment> enchantment, int level) {
        DataComponentType<ItemEnchantments> type = is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
        Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>(getOrDefault(type, ItemEnchantments.EMPTY).levels());
        levels.merge(enchantment, level, Math::max);
        set(type, new ItemEnchantments(levels));
    }

    /**
     * An empty stack copies to a new stack, not to EMPTY as in Minecraft.
     */
    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public Component getHoverName() {
        // Ignores CUSTOM_NAME, which Minecraft shows first.
        Component name = get(DataComponents.ITEM_NAME);
        return name != null ? name : getItem().getName(this);
    }

    public List<Component> getTooltipLines(Item.TooltipContext context, TooltipFlag flag) {
        // No enchantment or lore lines, which Minecraft adds.
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        getItem().appendHoverText(this, context, lines, flag);
        return lines;
    }

    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { getItem().inventoryTick(this, level, entity, slot, selected); }

    @Override
    public String toString() { return getCount() + " " + getItem() + (components.isEmpty() || isEmpty() ? "" : " " + components.values()); }
}
