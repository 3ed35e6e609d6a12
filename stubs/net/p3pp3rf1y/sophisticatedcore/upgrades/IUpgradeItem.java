// Stand-in for Sophisticated Core's IUpgradeItem.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.List;

import net.minecraft.network.chat.Component;

public interface IUpgradeItem<T extends IUpgradeWrapper> {
    UpgradeType<T> getType();

    List<UpgradeConflictDefinition> getUpgradeConflicts();

    Component getName();

    record UpgradeConflictDefinition() {
    }
}
