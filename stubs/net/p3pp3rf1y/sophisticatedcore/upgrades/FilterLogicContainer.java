// Stand-in for Sophisticated Core's FilterLogicContainer: the filter's slots in an upgrade container.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;

public class FilterLogicContainer<T extends FilterLogic> {
    private static final String ALLOW_LIST_TAG = "isAllowList";

    private final Supplier<T> filterLogic;
    private final List<Slot> filterSlots = new ArrayList<>();

    public FilterLogicContainer(Supplier<T> filterLogic, UpgradeContainerBase<?, ?> container, Consumer<Slot> addSlot) {
        this.filterLogic = filterLogic;
        for (int i = 0; i < filterLogic.get().getFilterSlotCount(); i++) {
            int index = i;
            Slot slot = new Slot() {
                @Override
                public ItemStack getItem() {
                    return filterLogic.get().getFilterItem(index);
                }

                @Override
                public void set(ItemStack stack) {
                    filterLogic.get().setFilterItem(index, stack);
                }
            };
            filterSlots.add(slot);
            addSlot.accept(slot);
        }
    }

    public List<Slot> getFilterSlots() {
        return filterSlots;
    }

    public void handlePacket(CompoundTag tag) {
        if (tag.contains(ALLOW_LIST_TAG)) {
            filterLogic.get().setAllowList(tag.getBoolean(ALLOW_LIST_TAG));
        }
    }
}
