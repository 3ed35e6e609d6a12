/*
 * Menu for the enchanter's upgrade tab. It exposes the wrapper's FilterLogic through a
 * FilterLogicContainer, whose slots are appended to this menu's slot list, and it forwards
 * incoming packets to that container. TYPE holds a factory that builds one of these for each
 * player, container id and wrapper.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogicContainer;

public class EnchantersUpgradeContainer extends UpgradeContainerBase<EnchantersUpgradeWrapper, EnchantersUpgradeContainer> {
    public static final UpgradeContainerType<EnchantersUpgradeWrapper, EnchantersUpgradeContainer> TYPE = new UpgradeContainerType<>((player, upgradeContainerId, wrapper, type) -> new EnchantersUpgradeContainer(player, upgradeContainerId, wrapper, type));

    private final FilterLogicContainer<FilterLogic> filterLogicContainer;

    public EnchantersUpgradeContainer(Player player, int upgradeContainerId, EnchantersUpgradeWrapper wrapper, UpgradeContainerType<EnchantersUpgradeWrapper, EnchantersUpgradeContainer> type) {
        super(player, upgradeContainerId, wrapper, type);
        // The filter logic is handed over as a supplier built from the wrapper. slots::add lets
        // the filter container add its filter slots to this menu.
        filterLogicContainer = new FilterLogicContainer<>(supplyFromWrapper(EnchantersUpgradeWrapper::getFilterLogic), this, slots::add);
    }

    public FilterLogicContainer<FilterLogic> getFilterLogicContainer() {
        return filterLogicContainer;
    }

    /**
     * Every packet tag goes straight to the filter container, because filter settings are the only
     * editable state this menu holds.
     */
    public void handlePacket(CompoundTag tag) {
        filterLogicContainer.handlePacket(tag);
    }
}
