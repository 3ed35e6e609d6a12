// Stand-in for Sophisticated Core's IUpgradeWrapper.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.world.item.ItemStack;

public interface IUpgradeWrapper {
    boolean isEnabled();

    boolean canBeDisabled();

    boolean hideSettingsTab();

    ItemStack getUpgradeStack();
}
