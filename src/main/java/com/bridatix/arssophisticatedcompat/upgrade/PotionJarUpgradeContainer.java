/*
 * Menu-side view of a potion jar upgrade. Its getters pass the wrapper's potion, stored duration,
 * capacity and stack multiplier through for the screen. Auto-consume is the one setting that gets
 * synced. Changing it updates the wrapper locally and sends a boolean under the autoConsume key,
 * and handlePacket applies that key on the receiving side.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionContents;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

public class PotionJarUpgradeContainer extends UpgradeContainerBase<PotionJarUpgradeWrapper, PotionJarUpgradeContainer> {
    /**
     * The sending and receiving sides must use this same key string, or the setting never arrives.
     */
    private static final String AUTO_CONSUME_TAG = "autoConsume";

    public static final UpgradeContainerType<PotionJarUpgradeWrapper, PotionJarUpgradeContainer> TYPE = new UpgradeContainerType<>((player, upgradeContainerId, wrapper, type) -> new PotionJarUpgradeContainer(player, upgradeContainerId, wrapper, type));

    public PotionJarUpgradeContainer(Player player, int upgradeContainerId, PotionJarUpgradeWrapper wrapper, UpgradeContainerType<PotionJarUpgradeWrapper, PotionJarUpgradeContainer> type) {
        super(player, upgradeContainerId, wrapper, type);
    }

    public PotionContents getPotionContents() {
        return upgradeWrapper.getPotionContents();
    }

    public int getStoredDuration() {
        return upgradeWrapper.getStoredDuration();
    }

    public int getCapacityTicks() {
        return upgradeWrapper.getCapacityTicks();
    }

    public double getStackMultiplier() {
        return upgradeWrapper.getStackMultiplier();
    }

    public boolean isAutoConsume() {
        return upgradeWrapper.isAutoConsume();
    }

    /**
     * The local wrapper is updated at once, and only then is the value sent to the server.
     */
    public void setAutoConsume(boolean autoConsume) {
        upgradeWrapper.setAutoConsume(autoConsume);
        sendBooleanToServer(AUTO_CONSUME_TAG, autoConsume);
    }

    public void handlePacket(CompoundTag tag) {
        // A tag without the key is ignored, so a packet carrying anything else leaves auto-consume
        // as it was.
        if (tag.contains(AUTO_CONSUME_TAG)) {
            upgradeWrapper.setAutoConsume(tag.getBoolean(AUTO_CONSUME_TAG));
        }
    }
}
