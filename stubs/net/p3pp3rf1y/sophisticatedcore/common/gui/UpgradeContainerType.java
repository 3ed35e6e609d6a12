// Stand-in for Sophisticated Core's UpgradeContainerType: makes the container of an upgrade.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import net.minecraft.world.entity.player.Player;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public class UpgradeContainerType<W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> {
    private final IFactory<W, C> factory;

    public UpgradeContainerType(IFactory<W, C> factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public C create(Player player, int upgradeContainerId, IUpgradeWrapper wrapper) {
        return factory.create(player, upgradeContainerId, (W) wrapper, this);
    }

    public interface IFactory<W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> {
        C create(Player player, int upgradeContainerId, W wrapper, UpgradeContainerType<W, C> type);
    }
}
