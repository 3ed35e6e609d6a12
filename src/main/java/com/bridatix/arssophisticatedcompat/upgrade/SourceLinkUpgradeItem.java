/*
 * Upgrade item bound to one SourceLinkType. Each instance builds its own UpgradeType, whose
 * wrappers are SourceLinkUpgradeWrapper. It allows one such upgrade per storage, sets no group
 * cap, and declares no conflicts.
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

public class SourceLinkUpgradeItem extends UpgradeItemBase<SourceLinkUpgradeWrapper> {

    /**
     * Ignores storage type and upgrade id: every storage takes one copy of each source link
     * upgrade, and groups are effectively unlimited.
     */
    private static final IUpgradeCountLimitConfig LIMITS = new IUpgradeCountLimitConfig() {
        @Override
        public int getMaxUpgradesPerStorage(String storageType, ResourceLocation upgradeId) {
            return 1;
        }

        @Override
        public int getMaxUpgradesInGroupPerStorage(String storageType, UpgradeGroup upgradeGroup) {
            return Integer.MAX_VALUE;
        }
    };

    private final SourceLinkType sourceLinkType;
    private final UpgradeType<SourceLinkUpgradeWrapper> type;

    public SourceLinkUpgradeItem(SourceLinkType sourceLinkType) {
        super(LIMITS);
        this.sourceLinkType = sourceLinkType;
        // The constructor reference reaches the wrapper's protected constructor because both
        // classes share a package.
        this.type = new UpgradeType<>(SourceLinkUpgradeWrapper::new);
    }

    public SourceLinkType getSourceLinkType() {
        return sourceLinkType;
    }

    @Override
    public UpgradeType<SourceLinkUpgradeWrapper> getType() {
        return type;
    }

    @Override
    public List<IUpgradeItem.UpgradeConflictDefinition> getUpgradeConflicts() {
        return List.of();
    }

    @Override
    public Component getName() {
        return Component.translatable(getDescriptionId());
    }
}
