/*
 * Defines the Source storage upgrade item, which is limited to one per storage and has no
 * conflicts. It works out the Source capacity that its wrapper reports from the storage's stack
 * size multiplier.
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

public class SourceStorageUpgradeItem extends UpgradeItemBase<SourceStorageUpgradeWrapper> {
	public static final int BASE_CAPACITY = 10000;
	public static final UpgradeType<SourceStorageUpgradeWrapper> TYPE = new UpgradeType<>(SourceStorageUpgradeWrapper::new);

	/**
	 * Allows at most one copy of this upgrade in each storage, and puts no limit on its upgrade
	 * group.
	 */
	private static final IUpgradeCountLimitConfig LIMITS = new IUpgradeCountLimitConfig() {
		@Override
		public int getMaxUpgradesPerStorage(String storageType, ResourceLocation upgradeRegistryName) {
			return 1;
		}

		@Override
		public int getMaxUpgradesInGroupPerStorage(String storageType, UpgradeGroup upgradeGroup) {
			return Integer.MAX_VALUE;
		}
	};

	public SourceStorageUpgradeItem() {
		super(LIMITS);
	}

	@Override
	public UpgradeType<SourceStorageUpgradeWrapper> getType() {
		return TYPE;
	}

	@Override
	public List<IUpgradeItem.UpgradeConflictDefinition> getUpgradeConflicts() {
		return List.of();
	}

	public double getStackMultiplier(IStorageWrapper storageWrapper) {
		// Multipliers below 1 are raised to 1, so capacity never falls below BASE_CAPACITY.
		return Math.max(1.0, storageWrapper.getInventoryHandler().getStackSizeMultiplier());
	}

	public int getCapacity(IStorageWrapper storageWrapper) {
		double multiplier = getStackMultiplier(storageWrapper);
		// Beyond this multiplier the capacity would exceed Integer.MAX_VALUE
		if (multiplier >= (double) Integer.MAX_VALUE / BASE_CAPACITY) {
			return Integer.MAX_VALUE;
		}

		// The cast drops any fraction: a multiplier of 1.5 gives 15000 and a multiplier of 4 gives
		// 40000.
		return (int) (BASE_CAPACITY * multiplier);
	}

	@Override
	public Component getName() {
		return Component.translatable("item.arssophisticatedcompat.source_storage_upgrade");
	}
}
