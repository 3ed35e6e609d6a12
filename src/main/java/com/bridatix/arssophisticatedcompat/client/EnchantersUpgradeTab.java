/*
 * Draws the settings tab for the enchanter upgrade inside a storage screen. It adds a filter
 * control bound to the container's filter logic and draws a label above it while the tab is open.
 * When the tab places its slots, it hands that job to the filter control.
 */
package com.bridatix.arssophisticatedcompat.client;

import com.bridatix.arssophisticatedcompat.upgrade.EnchantersUpgradeContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogicControl;

public class EnchantersUpgradeTab extends UpgradeSettingsTab<EnchantersUpgradeContainer> {
    /**
     * Kept as a field because moveSlotsToTab must reach the control after construction.
     */
    private final FilterLogicControl<?, ?> filterControl;

    public EnchantersUpgradeTab(EnchantersUpgradeContainer container, Position position, StorageScreenBase<?> screen) {
        super(container, position, screen, Component.translatable("gui.arssophisticatedcompat.enchanter"),
                Component.translatable("item.arssophisticatedcompat.enchanters_upgrade.tooltip"));

        // addHideableChild ties the control's visibility to the tab. It sits 3 pixels right of and
        // 35 pixels below the tab's corner, under the label drawn at y + 24.
        filterControl = addHideableChild(new FilterLogicControl<>(screen, new Position(position.x() + 3, position.y() + 35),
                container.getFilterLogicContainer(), 3));

        // Size of the expanded tab, 160 by 92 pixels; the collapsed size comes from the base
        // class.
        openTabDimension = new Dimension(160, 92);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, Minecraft minecraft, int mouseX, int mouseY) {
        super.renderBg(graphics, minecraft, mouseX, mouseY);
        // A collapsed tab draws only the base background, so the label never shows over a closed
        // tab.
        if (!getContainer().isOpen()) {
            return;
        }

        graphics.drawString(minecraft.font, Component.translatable("gui.arssophisticatedcompat.enchanter_filter"),
                x + 5, y + 24, 0xFF404040, false);
    }

    @Override
    protected void moveSlotsToTab() {
        // The filter slots are the only slots this tab positions.
        filterControl.moveSlotsToView();
    }
}
