// Stand-in for Sophisticated Core's UpgradeGuiManager: settings tab factories by upgrade container type.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public final class UpgradeGuiManager {
    private static final Map<UpgradeContainerType<?, ?>, TabFactory<?>> TABS = new HashMap<>();

    public static <W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> void registerTab(UpgradeContainerType<W, C> type, TabFactory<C> factory) {
        TABS.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static <C extends UpgradeContainerBase<?, ?>> UpgradeSettingsTab<C> getTab(C container, Position position, StorageScreenBase<?> screen) {
        TabFactory<C> factory = (TabFactory<C>) TABS.get(container.getType());
        return factory == null ? null : factory.create(container, position, screen);
    }

    public interface TabFactory<C extends UpgradeContainerBase<?, ?>> {
        UpgradeSettingsTab<C> create(C container, Position position, StorageScreenBase<?> screen);
    }
}
