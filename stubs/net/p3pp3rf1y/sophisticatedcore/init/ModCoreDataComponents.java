// Stand-in for Sophisticated Core's ModCoreDataComponents.
package net.p3pp3rf1y.sophisticatedcore.init;

import net.minecraft.core.component.DataComponentType;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterAttributes;

public final class ModCoreDataComponents {
    /**
     * No codecs are given here, unlike Sophisticated Core, which saves the filter settings and
     * syncs them.
     */
    public static final DataComponentType<FilterAttributes> FILTER_ATTRIBUTES = DataComponentType.<FilterAttributes>builder().build();
}
