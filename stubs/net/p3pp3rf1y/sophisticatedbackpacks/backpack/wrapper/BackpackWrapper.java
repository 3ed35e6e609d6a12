// Stand-in for Sophisticated Backpacks' BackpackWrapper: a backpack's inventory and upgrades, ticked by the host.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IStackableContentsUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

public class BackpackWrapper implements IStorageWrapper {
    private final InventoryHandler inventoryHandler;
    private final UpgradeHandler upgradeHandler = new UpgradeHandler(this, "backpack");

    public BackpackWrapper(int slots) {
        inventoryHandler = new InventoryHandler(slots);
    }

    @Override
    public InventoryHandler getInventoryHandler() {
        return inventoryHandler;
    }

    @Override
    public UpgradeHandler getUpgradeHandler() {
        return upgradeHandler;
    }

    // As a stack upgrade is swapped: refused while an upgrade's contents need a larger multiplier.
    public boolean setStackSizeMultiplier(double multiplier) {
        if (upgradeHandler.getWrappersThatImplement(IStackableContentsUpgrade.class).stream()
                .anyMatch(upgrade -> upgrade.getMinimumMultiplierRequired() > multiplier)) {
            return false;
        }
        inventoryHandler.setStackSizeMultiplier(multiplier);
        return true;
    }

    // Worn: the wearer; placed: no entity, with the backpack block's position.
    public void tick(Entity wearer, Level level, BlockPos pos) {
        upgradeHandler.getWrappersThatImplement(ITickableUpgrade.class).forEach(upgrade -> upgrade.tick(wearer, level, pos));
    }
}
