// Stand-in for Sophisticated Core's UpgradeItemBase: an upgrade item that keeps its count limits.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.world.item.Item;

public abstract class UpgradeItemBase<T extends IUpgradeWrapper> extends Item implements IUpgradeItem<T> {
    private final IUpgradeCountLimitConfig upgradeCountLimitConfig;

    protected UpgradeItemBase(IUpgradeCountLimitConfig upgradeCountLimitConfig) {
        super(new Properties());
        this.upgradeCountLimitConfig = upgradeCountLimitConfig;
    }

    public IUpgradeCountLimitConfig getUpgradeCountLimitConfig() {
        return upgradeCountLimitConfig;
    }
}
