// Stand-in for Sophisticated Core's IStorageWrapper: a storage with an inventory and upgrades.
package net.p3pp3rf1y.sophisticatedcore.api;

import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

public interface IStorageWrapper {
    InventoryHandler getInventoryHandler();

    UpgradeHandler getUpgradeHandler();
}
