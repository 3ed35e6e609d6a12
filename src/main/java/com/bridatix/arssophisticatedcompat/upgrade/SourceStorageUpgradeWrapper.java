/*
 * Keeps Ars Nouveau Source on the upgrade stack's data components and exposes it as an
 * ISourceTile, whose capacity comes from the item's multiplier-based calculation. The transfer
 * mode, also stored on the stack, controls outside adds and removals, and each such call moves at
 * most 1000. Generated and consumed amounts ignore both the mode and that limit. Every change goes
 * through setSource, which clamps the amount and saves only when it differs. On server ticks of a
 * placed storage, an inner provider records the level, position and tick and is registered with
 * SourceManager.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

import com.hollingsworth.arsnouveau.api.source.ISourceTile;
import com.hollingsworth.arsnouveau.api.source.ISpecialSourceProvider;
import com.hollingsworth.arsnouveau.api.source.SourceManager;
import com.bridatix.arssophisticatedcompat.init.ModDataComponents;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IStackableContentsUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

public class SourceStorageUpgradeWrapper extends UpgradeWrapperBase<SourceStorageUpgradeWrapper, SourceStorageUpgradeItem>
		implements ISourceTile, ITickableUpgrade, IStackableContentsUpgrade {
	private static final int TRANSFER_RATE = 1000;

	private final PlacedProvider placedProvider = new PlacedProvider();

	protected SourceStorageUpgradeWrapper(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) {
		super(storageWrapper, upgrade, upgradeSaveHandler);
	}

	public SourceTransferMode getTransferMode() {
		// An absent component defaults to BOTH, and fromOrdinal maps any out-of-range value to
		// BOTH as well.
		return SourceTransferMode.fromOrdinal(upgrade.getOrDefault(ModDataComponents.TRANSFER_MODE, SourceTransferMode.BOTH.ordinal()));
	}

	public void setTransferMode(SourceTransferMode mode) {
		upgrade.set(ModDataComponents.TRANSFER_MODE, mode.ordinal());
		save();
	}

	public int getTransferRate() {
		return TRANSFER_RATE;
	}

	@Override
	public boolean canAcceptSource() {
		return getTransferMode() != SourceTransferMode.OUTPUT && getSource() < getMaxSource();
	}

	public boolean canProvideSource() {
		return getTransferMode() != SourceTransferMode.INPUT && getSource() > 0;
	}

	@Override
	public int getSource() {
		return upgrade.getOrDefault(ModDataComponents.SOURCE, 0);
	}

	@Override
	public int getMaxSource() {
		return upgradeItem.getCapacity(storageWrapper);
	}

	public double getStackMultiplier() {
		return upgradeItem.getStackMultiplier(storageWrapper);
	}

	public int setSource(int amount) {
		// A write after the capacity has shrunk also trims the stored amount. For example, an
		// amount of 12500 against a capacity of 10000 stores 10000.
		int clamped = Math.clamp(amount, 0, getMaxSource());
		if (clamped != getSource()) {
			upgrade.set(ModDataComponents.SOURCE, clamped);
			save();
		}

		return clamped;
	}

	@Override
	public int addSource(int amount) {
		// Refused calls return the unchanged stored total, matching the other paths, which return
		// the new total rather than the amount moved.
		if (amount <= 0 || !canAcceptSource()) {
			return getSource();
		}

		// With 9500 stored, capacity 10000 and 3000 offered, 1000 is accepted, and setSource
		// clamps 10500 down to 10000 and returns it.
		int accepted = Math.min(amount, getTransferRate());
		return setSource(getSource() + accepted);
	}

	public int addGeneratedSource(int amount) {
		return setSource(getSource() + Math.max(0, amount));
	}

	public int consumeStoredSource(int amount) {
		// Returns the amount actually taken, unlike removeSource, which returns the remaining
		// total.
		int consumed = Math.min(Math.max(0, amount), getSource());
		setSource(getSource() - consumed);
		return consumed;
	}

	public int removeSource(int amount) {
		if (amount <= 0 || !canProvideSource()) {
			return getSource();
		}

		int removed = Math.min(amount, getTransferRate());
		return setSource(getSource() - removed);
	}

	public int getMinimumMultiplierRequired() {
		// Smallest whole multiplier whose capacity holds the current Source. For example, 25000
		// stored gives ceil(2.5) = 3, and an empty upgrade gives 1.
		return Math.max(1, (int) Math.ceil(getSource() / (double) SourceStorageUpgradeItem.BASE_CAPACITY));
	}

	@Override
	public boolean canBeDisabled() {
		return false;
	}

	@Override
	public void tick(Entity entity, Level level, BlockPos pos) {
		// Only placed storages on the server act as a source provider
		if (entity != null || !(level instanceof ServerLevel serverLevel)) {
			return;
		}

		placedProvider.update(serverLevel, pos);
		// Registration is repeated every tick, and isValid depends on that refresh.
		SourceManager.INSTANCE.addInterface(level, placedProvider);
	}

	private final class PlacedProvider implements ISpecialSourceProvider {
		private ServerLevel level;
		private BlockPos pos = BlockPos.ZERO;
		private long lastSeenTick = Long.MIN_VALUE;

		private void update(ServerLevel level, BlockPos pos) {
			this.level = level;
			this.pos = pos.immutable();
			this.lastSeenTick = level.getGameTime();
		}

		@Override
		public ISourceTile getSource() {
			return SourceStorageUpgradeWrapper.this;
		}

		@Override
		public boolean isValid() {
			// Stays valid for at most two game ticks after the last update, so the provider lapses
			// soon after the storage stops ticking.
			return level != null && level.getGameTime() - lastSeenTick <= 2;
		}

		@Override
		public BlockPos getCurrentPos() {
			return pos;
		}
	}
}
