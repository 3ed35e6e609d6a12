// Stand-in for Sophisticated Core's FilterLogic: filter items kept in the upgrade stack, matched by item.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public class FilterLogic {
    private final ItemStack upgrade;
    private final Consumer<ItemStack> saveHandler;
    private final int filterSlotCount;
    private final Predicate<ItemStack> isItemValid;
    private final DataComponentType<FilterAttributes> component;
    private boolean emptyAllowListMatchesEverything;

    public FilterLogic(ItemStack upgrade, Consumer<ItemStack> saveHandler, int filterSlotCount, Predicate<ItemStack> isItemValid,
                       DataComponentType<FilterAttributes> component) {
        this.upgrade = upgrade;
        this.saveHandler = saveHandler;
        this.filterSlotCount = filterSlotCount;
        this.isItemValid = isItemValid;
        this.component = component;
    }

    public void setEmptyAllowListMatchesEverything() {
        emptyAllowListMatchesEverything = true;
    }

    public int getFilterSlotCount() {
        return filterSlotCount;
    }

    private FilterAttributes getAttributes() {
        return upgrade.getOrDefault(component, new FilterAttributes(Collections.nCopies(filterSlotCount, ItemStack.EMPTY), true));
    }

    public ItemStack getFilterItem(int slot) {
        return getAttributes().filterItems().get(slot);
    }

    public void setFilterItem(int slot, ItemStack stack) {
        if (!stack.isEmpty() && !isItemValid.test(stack)) {
            return;
        }
        List<ItemStack> items = new ArrayList<>(getAttributes().filterItems());
        items.set(slot, stack.copyWithCount(1));
        upgrade.set(component, new FilterAttributes(items, isAllowList()));
        saveHandler.accept(upgrade);
    }

    public boolean isAllowList() {
        return getAttributes().isAllowList();
    }

    public void setAllowList(boolean allowList) {
        upgrade.set(component, new FilterAttributes(getAttributes().filterItems(), allowList));
        saveHandler.accept(upgrade);
    }

    /**
     * Only the item is compared here, whereas Sophisticated Core can also match by mod or by tag.
     */
    public boolean matchesFilter(ItemStack stack) {
        List<ItemStack> items = getAttributes().filterItems().stream().filter(item -> !item.isEmpty()).toList();
        boolean listed = items.stream().anyMatch(item -> stack.is(item.getItem()));
        if (!isAllowList()) {
            return !listed;
        }
        return listed || items.isEmpty() && emptyAllowListMatchesEverything;
    }
}
