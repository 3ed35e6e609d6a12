/*
 * Menu-side view of a source storage upgrade. It reads source amount, capacity, stack multiplier
 * and transfer mode straight from the wrapper. Changing the mode updates the local wrapper and
 * sends the mode's ordinal to the server under one key, where handlePacket applies it to the
 * server's wrapper.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

public class SourceStorageUpgradeContainer
        extends UpgradeContainerBase<SourceStorageUpgradeWrapper, SourceStorageUpgradeContainer> {

    /**
     * Packet key for the transfer mode, shared by sender and handler.
     */
    private static final String MODE_TAG = "transferMode";

    /**
     * Registration handle whose factory builds this container for a given player, id, wrapper and
     * type.
     */
    public static final UpgradeContainerType<SourceStorageUpgradeWrapper, SourceStorageUpgradeContainer> TYPE =
            new UpgradeContainerType<>((player, upgradeContainerId, wrapper, type) ->
                    new SourceStorageUpgradeContainer(player, upgradeContainerId, wrapper, type));

    public SourceStorageUpgradeContainer(Player player, int upgradeContainerId,
                                         SourceStorageUpgradeWrapper wrapper,
                                         UpgradeContainerType<SourceStorageUpgradeWrapper, SourceStorageUpgradeContainer> type) {
        super(player, upgradeContainerId, wrapper, type);
    }

    public int getSource() {
        return upgradeWrapper.getSource();
    }

    public int getCapacity() {
        return upgradeWrapper.getMaxSource();
    }

    public double getStackMultiplier() {
        return upgradeWrapper.getStackMultiplier();
    }

    public SourceTransferMode getTransferMode() {
        return upgradeWrapper.getTransferMode();
    }

    public void setTransferMode(SourceTransferMode mode) {
        // Applies the mode locally before sending, so the client shows the change without waiting
        // for the server.
        upgradeWrapper.setTransferMode(mode);
        sendDataToServer(() -> {
            CompoundTag tag = new CompoundTag();
            // The mode travels as its ordinal, so reordering the SourceTransferMode constants
            // changes what stored or in-flight values mean.
            tag.putInt(MODE_TAG, mode.ordinal());
            return tag;
        });
    }

    @Override
    public void handlePacket(CompoundTag tag) {
        // Packets without the mode key are ignored.
        if (tag.contains(MODE_TAG)) {
            upgradeWrapper.setTransferMode(SourceTransferMode.fromOrdinal(tag.getInt(MODE_TAG)));
        }
    }
}
