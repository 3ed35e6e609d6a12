// Stand-in for Sophisticated Core's UpgradeHandler: the upgrades of a storage, each with its wrapper made once.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public class UpgradeHandler {
    private final IStorageWrapper storageWrapper;
    private final String storageType;
    private final List<IUpgradeWrapper> wrappers = new ArrayList<>();

    public UpgradeHandler(IStorageWrapper storageWrapper, String storageType) {
        this.storageWrapper = storageWrapper;
        this.storageType = storageType;
    }

    // Refuses an upgrade beyond its item's limit per storage.
    public boolean addUpgrade(ItemStack upgradeStack) {
        if (!(upgradeStack.getItem() instanceof UpgradeItemBase<?> item)) {
            return false;
        }
        long present = wrappers.stream().filter(wrapper -> wrapper.getUpgradeStack().is(item)).count();
        if (present >= item.getUpgradeCountLimitConfig().getMaxUpgradesPerStorage(storageType, BuiltInRegistries.ITEM.getKey(item))) {
            return false;
        }
        // Passes a save callback that does nothing, whereas Sophisticated Core's callback writes a
        // changed upgrade stack back into its slot.
        wrappers.add(item.getType().create(storageWrapper, upgradeStack, stack -> {
        }));
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T extends IUpgradeWrapper> List<T> getTypeWrappers(UpgradeType<T> type) {
        return wrappers.stream()
                .filter(wrapper -> ((IUpgradeItem<?>) wrapper.getUpgradeStack().getItem()).getType() == type)
                .map(wrapper -> (T) wrapper)
                .toList();
    }

    public <T> List<T> getWrappersThatImplement(Class<T> type) {
        return wrappers.stream().filter(wrapper -> wrapper.isEnabled() && type.isInstance(wrapper)).map(type::cast).toList();
    }
}
