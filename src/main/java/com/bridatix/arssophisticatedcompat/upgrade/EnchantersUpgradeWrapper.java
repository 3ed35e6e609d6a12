/*
 * Holds the logic for each installed enchanter's upgrade. Once a second on the server, it picks
 * the first source storage upgrade in the same storage holding at least 25 source. It then finds
 * the filtered, damaged, enchanted item with the lowest remaining-durability fraction and restores
 * one point for 25 source. The FilterLogic built here decides which stacks qualify, and the
 * upgrade's container reaches it through getFilterLogic.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.init.ModCoreDataComponents;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

public class EnchantersUpgradeWrapper extends UpgradeWrapperBase<EnchantersUpgradeWrapper, EnchantersUpgradeItem> implements ITickableUpgrade {
    /**
     * This is the cost of one repaired point and also the minimum a battery must hold to be
     * chosen.
     */
    public static final int SOURCE_PER_DURABILITY = 25;

    private final FilterLogic filterLogic;

    protected EnchantersUpgradeWrapper(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) {
        super(storageWrapper, upgrade, upgradeSaveHandler);
        // Gives the filter three slots that accept only damageable items, with its settings tied
        // to the upgrade stack through the core filter-attributes component.
        filterLogic = new FilterLogic(upgrade, upgradeSaveHandler, 3, ItemStack::isDamageableItem, ModCoreDataComponents.FILTER_ATTRIBUTES);
        // With an empty allow list every stack passes, so a fresh upgrade repairs any damaged
        // enchanted item.
        filterLogic.setEmptyAllowListMatchesEverything();
    }

    public FilterLogic getFilterLogic() {
        return filterLogic;
    }

    // Once a second, spends source from a storage upgrade to restore one point of durability
    @Override
    public void tick(Entity entity, Level level, BlockPos pos) {
        // Client ticks do nothing, and only game times divisible by 20 pass the modulo check, e.g.
        // 40 and 60 but not 41.
        if (level.isClientSide() || level.getGameTime() % 20L != 0L || !isEnabled()) {
            return;
        }

        List<SourceStorageUpgradeWrapper> batteries = storageWrapper.getUpgradeHandler().getTypeWrappers(SourceStorageUpgradeItem.TYPE);
        // Only the first battery with enough source is tried, and source is never pooled, so two
        // batteries holding 10 each give no repair.
        SourceStorageUpgradeWrapper battery = batteries.stream()
                .filter(storage -> storage.getSource() >= SOURCE_PER_DURABILITY)
                .findFirst()
                .orElse(null);
        if (battery == null) {
            return;
        }

        InventoryHandler inventory = storageWrapper.getInventoryHandler();
        int repairSlot = findMostDamagedEnchantedItem(inventory);
        // The slot check runs first so no source is drawn when nothing qualifies. The repair
        // happens only if the consume call reports the full 25 taken.
        if (repairSlot >= 0 && battery.consumeStoredSource(SOURCE_PER_DURABILITY) >= SOURCE_PER_DURABILITY) {
            // The stack is copied, lowered by one damage point and set back into the slot instead
            // of being changed in place.
            ItemStack repaired = inventory.getStackInSlot(repairSlot).copy();
            repaired.setDamageValue(repaired.getDamageValue() - 1);
            inventory.setStackInSlot(repairSlot, repaired);
        }
    }

    private int findMostDamagedEnchantedItem(InventoryHandler inventory) {
        // Returns the qualifying slot with the smallest remaining fraction, or -1 if none
        // qualifies. For example, a sword at 50 of 250 damage scores 0.8 and a pickaxe at 900 of
        // 1561 scores about 0.42, so the pickaxe's slot is chosen. isDamaged implies a positive
        // max damage, so the division is never by zero.
        return IntStream.range(0, inventory.getSlots())
                .filter(slot -> {
                    ItemStack stack = inventory.getStackInSlot(slot);
                    return stack.isDamaged() && stack.isEnchanted() && filterLogic.matchesFilter(stack);
                })
                .boxed()
                .min(Comparator.comparingDouble(slot -> {
                    ItemStack stack = inventory.getStackInSlot(slot);
                    return (double) (stack.getMaxDamage() - stack.getDamageValue()) / stack.getMaxDamage();
                }))
                .orElse(-1);
    }
}
