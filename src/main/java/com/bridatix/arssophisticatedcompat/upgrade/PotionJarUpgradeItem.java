/*
 * Defines the potion jar upgrade item and computes its capacity. The capacity is a base of 24,000
 * ticks scaled by the storage's stack-size multiplier and never falls below that base. Like the
 * enchanter's upgrade, it allows one per storage, declares no conflicts and takes its name from
 * its description id.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeCountLimitConfig;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeGroup;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeItemBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

public class PotionJarUpgradeItem extends UpgradeItemBase<PotionJarUpgradeWrapper> {
    /**
     * 20 ticks per second × 60 seconds × 20 minutes gives 24,000 ticks.
     */
    public static final int BASE_CAPACITY_TICKS = 20 * 60 * 20;
    public static final UpgradeType<PotionJarUpgradeWrapper> TYPE = new UpgradeType<>(PotionJarUpgradeWrapper::new);

    /**
     * The limit is one per storage for any storage type and upgrade id, with the group limit left
     * unbounded.
     */
    private static final IUpgradeCountLimitConfig LIMITS = new IUpgradeCountLimitConfig() {
        public int getMaxUpgradesPerStorage(String storageType, ResourceLocation upgradeId) {
            return 1;
        }

        public int getMaxUpgradesInGroupPerStorage(String storageType, UpgradeGroup upgradeGroup) {
            return Integer.MAX_VALUE;
        }
    };

    public PotionJarUpgradeItem() {
        super(LIMITS);
    }

    @Override
    public UpgradeType<PotionJarUpgradeWrapper> getType() {
        return TYPE;
    }

    @Override
    public List<IUpgradeItem.UpgradeConflictDefinition> getUpgradeConflicts() {
        return List.of();
    }

    public double getStackMultiplier(IStorageWrapper storageWrapper) {
        // A multiplier below 1 is raised to 1, so the capacity is never less than the base.
        return Math.max(1.0D, storageWrapper.getInventoryHandler().getStackSizeMultiplier());
    }

    // Clamped so large stack multipliers cannot overflow an int
    public int getCapacityTicks(IStorageWrapper storageWrapper) {
        double multiplier = getStackMultiplier(storageWrapper);
        // The threshold is Integer.MAX_VALUE / 24000, about 89,478.5. A multiplier of 4 gives
        // 96,000 ticks, while a multiplier of 100,000 returns Integer.MAX_VALUE directly instead
        // of multiplying past the int range.
        return multiplier >= (double) Integer.MAX_VALUE / BASE_CAPACITY_TICKS ? Integer.MAX_VALUE : (int) (BASE_CAPACITY_TICKS * multiplier);
    }

    @Override
    public Component getName() {
        return Component.translatable(getDescriptionId());
    }
}
