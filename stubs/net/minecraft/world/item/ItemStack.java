// Stand-in for Minecraft's ItemStack: an item, a count, components and damage.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int damage;
    private boolean enchanted;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /**
     * ItemStack.EMPTY gives null here, whereas Minecraft's getItem gives air for any empty stack.
     */
    public Item getItem() {
        return item;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        copy.damage = damage;
        copy.enchanted = enchanted;
        return copy;
    }

    public ItemStack copy() {
        return copyWithCount(count);
    }

    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return first.item == second.item && first.components.equals(second.components)
                && first.damage == second.damage && first.enchanted == second.enchanted;
    }

    public boolean is(Item other) {
        return !isEmpty() && item == other;
    }

    public boolean is(TagKey<Item> tag) {
        return !isEmpty() && tag.contains(item);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) {
        return get(type.get());
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value == null ? defaultValue : value;
    }

    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T defaultValue) {
        return getOrDefault(type.get(), defaultValue);
    }

    public <T> void set(DataComponentType<? super T> type, T value) {
        components.put(type, value);
    }

    public <T> void set(Supplier<? extends DataComponentType<? super T>> type, T value) {
        set(type.get(), value);
    }

    public void remove(DataComponentType<?> type) {
        components.remove(type);
    }

    public void remove(Supplier<? extends DataComponentType<?>> type) {
        remove(type.get());
    }

    public int getMaxDamage() {
        return isEmpty() ? 0 : item.properties.durability;
    }

    public boolean isDamageableItem() {
        return getMaxDamage() > 0;
    }

    public boolean isDamaged() {
        return isDamageableItem() && damage > 0;
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = Math.clamp(damage, 0, getMaxDamage());
    }

    public boolean isEnchanted() {
        return enchanted;
    }

    /**
     * Only sets a flag, whereas Minecraft's enchant takes an enchantment and a level and records
     * them.
     */
    public void enchant() {
        enchanted = true;
    }

    /**
     * Ignores the recipe type and reads the item's fixed burn time.
     */
    public int getBurnTime(RecipeType<?> recipeType) {
        return isEmpty() ? 0 : item.properties.burnTime;
    }

    public ItemStack getCraftingRemainingItem() {
        Item remainder = isEmpty() ? null : item.properties.craftRemainder;
        return remainder == null ? EMPTY : new ItemStack(remainder);
    }
}
