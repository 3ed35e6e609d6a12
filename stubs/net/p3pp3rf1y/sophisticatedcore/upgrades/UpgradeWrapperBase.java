// Stand-in for Sophisticated Core's UpgradeWrapperBase.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public abstract class UpgradeWrapperBase<W extends IUpgradeWrapper, T extends UpgradeItemBase<W>> implements IUpgradeWrapper {
    protected final IStorageWrapper storageWrapper;
    protected final Consumer<ItemStack> upgradeSaveHandler;
    protected final ItemStack upgrade;
    protected final T upgradeItem;

    @SuppressWarnings("unchecked")
    protected UpgradeWrapperBase(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) {
        this.storageWrapper = storageWrapper;
        this.upgrade = upgrade;
        this.upgradeSaveHandler = upgradeSaveHandler;
        this.upgradeItem = (T) upgrade.getItem();
    }

    protected void save() {
        upgradeSaveHandler.accept(upgrade);
    }

    // Upgrades are switched off in the storage's screen, which is not here.
    @Override
    public boolean isEnabled() {
        // Always true in this stub, whereas Sophisticated Core's wrapper reads an enabled flag
        // saved on the upgrade stack and treats it as true when unset.
        return true;
    }

    @Override
    public boolean canBeDisabled() {
        return true;
    }

    @Override
    public boolean hideSettingsTab() {
        return false;
    }

    @Override
    public ItemStack getUpgradeStack() {
        return upgrade;
    }
}
