// Stand-in for Sophisticated Core's FilterAttributes: the filter items and whether they allow or deny.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record FilterAttributes(List<ItemStack> filterItems, boolean isAllowList) {
}
