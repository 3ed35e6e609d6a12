/*
 * Defines the enchanter's upgrade item. Its UpgradeType creates an EnchantersUpgradeWrapper for
 * each installed stack, it allows one per storage, and it declares no conflicts. Its display name
 * is translated from the item's description id.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeCountLimitConfig;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeGroup;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeItemBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

public class EnchantersUpgradeItem extends UpgradeItemBase<EnchantersUpgradeWrapper> {
    public static final UpgradeType<EnchantersUpgradeWrapper> TYPE = new UpgradeType<>(EnchantersUpgradeWrapper::new);

    /**
     * Limits this upgrade to one copy per storage for any storage type and upgrade id, while
     * Integer.MAX_VALUE leaves group limits effectively unbounded.
     */
    private static final IUpgradeCountLimitConfig LIMITS = new IUpgradeCountLimitConfig() {
        public int getMaxUpgradesPerStorage(String storageType, ResourceLocation upgradeId) {
            return 1;
        }

        public int getMaxUpgradesInGroupPerStorage(String storageType, UpgradeGroup upgradeGroup) {
            return Integer.MAX_VALUE;
        }
    };

    public EnchantersUpgradeItem() {
        super(LIMITS);
    }

    @Override
    public UpgradeType<EnchantersUpgradeWrapper> getType() {
        return TYPE;
    }

    @Override
    public List<IUpgradeItem.UpgradeConflictDefinition> getUpgradeConflicts() {
        // An empty list means no other upgrade is declared as conflicting, including the source
        // storage upgrades the wrapper draws on.
        return List.of();
    }

    @Override
    public Component getName() {
        return Component.translatable(getDescriptionId());
    }
}
