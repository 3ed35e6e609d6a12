/*
 * Every 20 game ticks on the server while enabled, finds the first inventory stack that its link
 * type values above zero and whose full value fits in the combined free space of its destinations.
 * It consumes one of that item, spreads the source over the destinations in order, and puts back
 * any crafting remainder. Destinations are the source storage upgrades in the same storage,
 * followed by accepting source jars near the storage position. At most one item is converted per
 * run.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

import com.hollingsworth.arsnouveau.api.source.ISourceTile;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

public class SourceLinkUpgradeWrapper
        extends UpgradeWrapperBase<SourceLinkUpgradeWrapper, SourceLinkUpgradeItem>
        implements ITickableUpgrade {

    /**
     * Half-width of the search cube: offsets from -5 to +5 cover 11×11×11 = 1331 positions.
     */
    private static final int RANGE = 5;

    protected SourceLinkUpgradeWrapper(IStorageWrapper storageWrapper, ItemStack upgrade,
                                       Consumer<ItemStack> upgradeSaveHandler) {
        super(storageWrapper, upgrade, upgradeSaveHandler);
    }

    public SourceLinkType getSourceLinkType() {
        return upgradeItem.getSourceLinkType();
    }

    @Override
    public boolean hideSettingsTab() {
        return true;
    }

    @Override
    public void tick(Entity entity, Level level, BlockPos pos) {
        if (level.isClientSide() || level.getGameTime() % 20 != 0 || !isEnabled()) {
            return;
        }

        var inventory = storageWrapper.getInventoryHandler();
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            int sourceValue = getSourceLinkType().getSourceValue(stack);
            if (sourceValue <= 0) {
                continue;
            }

            // Destinations are gathered only once a slot holds something of value, and again for
            // each such slot.
            List<ISourceTile> destinations = getDestinations(level, pos);
            // Conversion is all-or-nothing: an item is used only when its whole value fits,
            // otherwise the next slot is tried.
            if (getAvailableCapacity(destinations) < sourceValue) {
                continue;
            }

            ItemStack consumed = inventory.extractItem(slot, 1, false);
            if (consumed.isEmpty()) {
                continue;
            }

            storeSource(destinations, sourceValue);
            returnCraftingRemainder(consumed, inventory, level, pos);
            return;
        }
    }

    private List<ISourceTile> getDestinations(Level level, BlockPos pos) {
        List<ISourceTile> destinations = new ArrayList<>();
        // Storage upgrades are listed before jars, so storeSource fills them first.
        destinations.addAll(storageWrapper.getUpgradeHandler().getTypeWrappers(SourceStorageUpgradeItem.TYPE));

        if (level instanceof ServerLevel) {
            for (BlockPos target : BlockPos.betweenClosed(pos.offset(-RANGE, -RANGE, -RANGE), pos.offset(RANGE, RANGE, RANGE))) {
                // Jars that cannot accept source are left out here, and both later steps check
                // canAcceptSource again.
                if (level.getBlockEntity(target) instanceof SourceJarTile jar && jar.canAcceptSource()) {
                    destinations.add(jar);
                }
            }
        }
        return destinations;
    }

    /**
     * Sums the free space of accepting destinations in a long, treating negative space as 0. The
     * sum stops at Integer.MAX_VALUE, so the cast never overflows.
     */
    private static int getAvailableCapacity(List<ISourceTile> destinations) {
        long capacity = 0L;
        for (ISourceTile destination : destinations) {
            if (!destination.canAcceptSource()) {
                continue;
            }
            capacity += Math.max(0, destination.getMaxSource() - destination.getSource());
            if (capacity >= Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
        }
        return (int) capacity;
    }

    /**
     * Fills destinations in list order. Each one's intake is measured as the change in its
     * getSource, and only the untaken rest passes on. For example, 300 offered to a destination
     * that gains 100 leaves 200 for the next. Source storage upgrades receive it through
     * addGeneratedSource, and other tiles through addSource.
     */
    private static void storeSource(List<ISourceTile> destinations, int amount) {
        int remaining = amount;
        for (ISourceTile destination : destinations) {
            if (remaining <= 0 || !destination.canAcceptSource()) {
                continue;
            }

            int before = destination.getSource();
            if (destination instanceof SourceStorageUpgradeWrapper storage) {
                storage.addGeneratedSource(remaining);
            } else {
                destination.addSource(remaining);
            }
            remaining -= Math.max(0, destination.getSource() - before);
        }
    }

    private static void returnCraftingRemainder(ItemStack consumed, InventoryHandler inventory, Level level, BlockPos pos) {
        // Items such as a lava bucket leave a container behind. An empty remainder means there is
        // nothing to return.
        ItemStack remainder = consumed.getCraftingRemainingItem();
        if (remainder.isEmpty()) {
            return;
        }
        // The remainder goes back into the inventory first. Anything that does not fit drops one
        // block above the centre of pos.
        remainder = inventory.insertItem(remainder, false);
        if (!remainder.isEmpty()) {
            level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D, remainder));
        }
    }
}
