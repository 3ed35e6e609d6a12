/*
 * Checks what loading the mod leaves in the registries: nine items in a fixed order with
 * translated names, and a creative tab listing exactly those items. It also checks the three
 * upgrade container types and that a backpack takes each upgrade once. ModTestSupport.load runs
 * before all tests so that every registry is filled first.
 */
package com.bridatix.arssophisticatedcompat;

import static org.junit.jupiter.api.Assertions.*;

import com.bridatix.arssophisticatedcompat.init.ModCreativeTabs;
import com.bridatix.arssophisticatedcompat.init.ModItems;
import com.bridatix.arssophisticatedcompat.upgrade.EnchantersUpgradeContainer;
import com.bridatix.arssophisticatedcompat.upgrade.PotionJarUpgradeContainer;
import com.bridatix.arssophisticatedcompat.upgrade.SourceStorageUpgradeContainer;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Order matters, because it must match both the order in which ModItems registers its entries
     * and the order of the tab. The first entry is a template rather than an upgrade, and the
     * once-per-backpack test skips it.
     */
    private static final List<String> ITEM_IDS = List.of("magic_backpack_upgrade_template", "source_storage_upgrade",
            "agronomic_sourcelink_upgrade", "alchemical_sourcelink_upgrade", "mycelial_sourcelink_upgrade", "volcanic_sourcelink_upgrade",
            "vitalic_sourcelink_upgrade", "enchanters_upgrade", "potion_jar_upgrade");

    @BeforeAll
    static void load() {
        ModTestSupport.load();
    }

    @Test
    void registersNineNamedItemsAndTheTabListingThem() {
        List<Item> items = ModItems.ITEMS.getEntries().stream().map(holder -> (Item) holder.get()).toList();
        // Comparing registry keys rather than Item objects makes a wrong id or a wrong order show
        // up readably in the failure message.
        assertEquals(ITEM_IDS.stream().map(ArsSophisticatedCompat::id).toList(), items.stream().map(BuiltInRegistries.ITEM::getKey).toList());
        for (Item item : items) {
            // A translation that is missing renders as the key itself, so inequality proves that
            // each item has a language entry.
            assertNotEquals(item.getDescriptionId(), Component.translatable(item.getDescriptionId()).getString());
        }
        // The tab has to list the same items in the same order, with none extra and none missing.
        assertEquals(items, ModCreativeTabs.MAIN.get().getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertEquals("Ars Sophisticated Compat", ModCreativeTabs.MAIN.get().getDisplayName().getString());
    }

    // The client tabs of these containers are opened in UpgradeTabsTest.
    @Test
    void setupRegistersTheUpgradeContainers() {
        assertSame(SourceStorageUpgradeContainer.TYPE, UpgradeContainerRegistry.getType(ArsSophisticatedCompat.id("source_storage_upgrade")));
        assertSame(EnchantersUpgradeContainer.TYPE, UpgradeContainerRegistry.getType(ArsSophisticatedCompat.id("enchanters_upgrade")));
        assertSame(PotionJarUpgradeContainer.TYPE, UpgradeContainerRegistry.getType(ArsSophisticatedCompat.id("potion_jar_upgrade")));
    }

    @Test
    void eachUpgradeFitsOncePerBackpack() {
        // The successful adds accumulate, so all eight upgrades end up in this one nine-slot
        // backpack together.
        BackpackWrapper backpack = ModTestSupport.backpack(9);
        // subList(1, size) drops the template and leaves the eight upgrades.
        for (String id : ITEM_IDS.subList(1, ITEM_IDS.size())) {
            Item upgrade = BuiltInRegistries.ITEM.get(ArsSophisticatedCompat.id(id));
            assertTrue(backpack.getUpgradeHandler().addUpgrade(new ItemStack(upgrade)), id);
            // A second copy of the same upgrade must be refused. The id doubles as the failure
            // message.
            assertFalse(backpack.getUpgradeHandler().addUpgrade(new ItemStack(upgrade)), id);
        }
    }
}
