/*
 * Each test builds a nine-slot backpack holding one upgrade, creates that upgrade's container
 * through the container registry and opens the matching settings tab. It then compares the strings
 * the tab draws, in order. Clicks at fixed tab coordinates must change the container's state, and
 * the tests read that state back from the container directly.
 */
package com.bridatix.arssophisticatedcompat.client;

import static org.junit.jupiter.api.Assertions.*;

import com.bridatix.arssophisticatedcompat.ModTestSupport;
import com.bridatix.arssophisticatedcompat.init.ModItems;
import com.bridatix.arssophisticatedcompat.upgrade.EnchantersUpgradeContainer;
import com.bridatix.arssophisticatedcompat.upgrade.PotionJarUpgradeContainer;
import com.bridatix.arssophisticatedcompat.upgrade.SourceStorageUpgradeContainer;
import com.bridatix.arssophisticatedcompat.upgrade.SourceTransferMode;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;
import org.junit.jupiter.api.Test;

// Opens each upgrade's tab on a backpack screen as the host does, reads what it draws and clicks its buttons.
class UpgradeTabsTest {
    /**
     * The container type is looked up by the upgrade item's registry id, so the item id and the
     * container registration have to agree. The wrapper is the first upgrade wrapper in the
     * handler, which here is the only one.
     */
    private static UpgradeSettingsTab<?> openTab(Item upgrade) {
        BackpackWrapper backpack = ModTestSupport.backpack(9, upgrade);
        UpgradeContainerBase<?, ?> container = UpgradeContainerRegistry.getType(BuiltInRegistries.ITEM.getKey(upgrade))
                .create(new Player(), 0, backpack.getUpgradeHandler().getWrappersThatImplement(IUpgradeWrapper.class).getFirst());
        UpgradeSettingsTab<?> tab = UpgradeGuiManager.getTab(container, new Position(0, 0), new StorageScreenBase<>());
        // A click near the tab's corner opens it, and the helper fails here if the tab ignores
        // that click.
        assertTrue(tab.mouseClicked(5, 5, 0));
        return tab;
    }

    private static List<String> render(UpgradeSettingsTab<?> tab) {
        GuiGraphics graphics = new GuiGraphics();
        // The text collected by this graphics object during render is returned in the order the
        // tab drew it.
        tab.render(graphics, 200, 200, 0);
        return graphics.drawnText;
    }

    @Test
    void sourceStorageTabShowsTheMeterAndItsModeButtonsReachTheServer() {
        UpgradeSettingsTab<?> tab = openTab(ModItems.SOURCE_STORAGE_UPGRADE.get());
        SourceStorageUpgradeContainer container = (SourceStorageUpgradeContainer) tab.getContainer();
        List<String> text = render(tab);
        // A capacity of 10k at multiplier x1 agrees with the 10000 base checked in
        // SourceStorageTest. The last three strings are the labels of the mode buttons, from left
        // to right.
        assertEquals(List.of("Source Storage", "0 / 10k Source", "Base: 10k Source", "Stack multiplier: x1", "Transfer mode",
                "Gives Source only when placed", "<", "<>", ">"), text);

        // x = 100 hits the right button and selects OUTPUT, while x = 40 hits the left one and
        // selects INPUT.
        assertTrue(tab.mouseClicked(100, 80, 0));
        assertEquals(SourceTransferMode.OUTPUT, container.getTransferMode());
        assertTrue(tab.mouseClicked(40, 80, 0));
        assertEquals(SourceTransferMode.INPUT, container.getTransferMode());
    }

    @Test
    void potionJarTabShowsTheJarAndItsToggleReachesTheServer() {
        UpgradeSettingsTab<?> tab = openTab(ModItems.POTION_JAR_UPGRADE.get());
        PotionJarUpgradeContainer container = (PotionJarUpgradeContainer) tab.getContainer();
        // An empty jar shows a capacity of 20:00, which is 1200 seconds or 24000 ticks.
        // Auto-consume starts On.
        assertEquals(List.of("Potion Jar", "Empty", "0:00 / 20:00", "x1 capacity", "Loads potions", "On"), render(tab));

        // After the click at y = 30, both the container state and the last drawn label must read
        // off.
        assertTrue(tab.mouseClicked(100, 30, 0));
        assertFalse(container.isAutoConsume());
        assertEquals("Off", render(tab).getLast());
    }

    @Test
    void enchantersTabShowsTheFilterControl() {
        UpgradeSettingsTab<?> tab = openTab(ModItems.ENCHANTERS_UPGRADE.get());
        EnchantersUpgradeContainer container = (EnchantersUpgradeContainer) tab.getContainer();
        // Only the title and the filter label are drawn as text, so the filter slots are checked
        // by their position instead.
        assertEquals(List.of("Enchanter", "Repair filter"), render(tab));
        // The third filter slot must be laid out at x = 40.
        assertEquals(40, container.getFilterLogicContainer().getFilterSlots().get(2).x);
    }
}
