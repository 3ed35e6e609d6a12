/*
 * Renders the source storage upgrade's tab. It shows a meter of stored source against capacity,
 * labels with compact amounts and the stack multiplier, and the upgrade item's icon. Three buttons
 * choose the container's transfer mode. Each button writes its own mode on click and reads the
 * container's current mode when drawn, so the gold border follows the mode the container reports.
 * All values are read from the container on each renderBg call.
 */
package com.bridatix.arssophisticatedcompat.client;

import com.bridatix.arssophisticatedcompat.upgrade.SourceStorageUpgradeContainer;
import com.bridatix.arssophisticatedcompat.upgrade.SourceTransferMode;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ButtonBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public class SourceStorageUpgradeTab extends UpgradeSettingsTab<SourceStorageUpgradeContainer> {
    private static final int DARK_PURPLE = 0xFF2D143B;
    private static final int PURPLE = 0xFF693089;
    private static final int LIGHT_PURPLE = 0xFFD38BF7;
    private static final int GOLD = 0xFFF4D269;
    private static final int TEXT = 0xFF404040;

    public SourceStorageUpgradeTab(SourceStorageUpgradeContainer container, Position position, StorageScreenBase<?> screen) {
        super(container, position, screen, Component.translatable("gui.arssophisticatedcompat.source_storage"),
                Component.translatable("tooltip.arssophisticatedcompat.source_storage"));

        // The 22-pixel buttons sit 26 pixels apart, leaving 4-pixel gaps, ordered input, both,
        // output.
        int buttonY = position.y() + 71;
        addHideableChild(new ModeButton(new Position(position.x() + 37, buttonY), SourceTransferMode.INPUT, container));
        addHideableChild(new ModeButton(new Position(position.x() + 63, buttonY), SourceTransferMode.BOTH, container));
        addHideableChild(new ModeButton(new Position(position.x() + 89, buttonY), SourceTransferMode.OUTPUT, container));

        openTabDimension = new Dimension(160, 113);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, Minecraft minecraft, int mouseX, int mouseY) {
        super.renderBg(graphics, minecraft, mouseX, mouseY);
        if (!getContainer().isOpen()) {
            return;
        }

        int meterX = x + 10;
        int meterTop = y + 25;
        int meterBottom = y + 101;

        graphics.fill(meterX, meterTop, meterX + 19, meterBottom, 0xFF373737);
        graphics.fill(meterX + 2, meterTop + 2, meterX + 17, meterBottom - 2, DARK_PURPLE);

        // Capacity is floored at 1 so the division never divides by zero, and the clamp caps the
        // meter at full.
        int capacity = Math.max(1, getContainer().getCapacity());
        double ratio = Math.clamp(getContainer().getSource() / (double) capacity, 0, 1);
        // Inner height is 101 - 25 - 4 = 72 pixels. For example, 2500 source of 10000 capacity
        // gives a ratio of 0.25 and an 18-pixel fill.
        int fillHeight = (int) Math.round((meterBottom - meterTop - 4) * ratio);
        int fillTop = meterBottom - 2 - fillHeight;
        graphics.fill(meterX + 2, fillTop, meterX + 17, meterBottom - 2, PURPLE);
        if (fillHeight > 0) {
            graphics.fill(meterX + 3, fillTop, meterX + 16, fillTop + 1, LIGHT_PURPLE);
        }

        int textX = x + 37;
        // Shows the floored capacity, so a capacity of 0 displays as "1".
        graphics.drawString(minecraft.font,
                compact(getContainer().getSource()) + " / " + compact(capacity) + " Source",
                textX, y + 26, TEXT, false);
        graphics.drawString(minecraft.font, Component.translatable("gui.arssophisticatedcompat.base_capacity"),
                textX, y + 40, TEXT, false);
        graphics.drawString(minecraft.font, Component.translatable("gui.arssophisticatedcompat.stack_multiplier",
                        formatMultiplier(getContainer().getStackMultiplier())),
                textX, y + 52, PURPLE, false);
        graphics.drawString(minecraft.font, Component.translatable("gui.arssophisticatedcompat.transfer_mode"),
                textX, y + 63, TEXT, false);
        graphics.drawString(minecraft.font, Component.translatable("gui.arssophisticatedcompat.placed_only"),
                textX, y + 99, 0xFF555555, false);
        // The upgrade's item is drawn in the top-right area of the open tab.
        graphics.renderItem(getContainer().getUpgradeStack(), x + 137, y + 24);
    }

    @Override
    protected void moveSlotsToTab() {
    }

    /**
     * Values from 1000 show one decimal and drop a trailing ".0": 1500 gives "1.5k", 2000 gives
     * "2k" and 2500000 gives "2.5M". Below 1000 the plain integer is printed.
     */
    private static String compact(int amount) {
        if (amount >= 1_000_000) {
            return String.format(Locale.ROOT, "%.1fM", amount / 1_000_000D).replace(".0M", "M");
        }
        if (amount >= 1_000) {
            return String.format(Locale.ROOT, "%.1fk", amount / 1_000D).replace(".0k", "k");
        }
        return Integer.toString(amount);
    }

    private static String formatMultiplier(double multiplier) {
        // Whole multipliers print without decimals, e.g. 3.0 gives "3"; others keep one decimal.
        return multiplier == Math.rint(multiplier)
                ? Long.toString(Math.round(multiplier))
                : String.format(Locale.ROOT, "%.1f", multiplier);
    }

    /**
     * One button per transfer mode, drawn as a bordered square with a text symbol.
     */
    private static class ModeButton extends ButtonBase {
        private final SourceTransferMode mode;
        private final SourceStorageUpgradeContainer container;

        private ModeButton(Position position, SourceTransferMode mode, SourceStorageUpgradeContainer container) {
            // Clicking always sets this button's mode, even when it is already selected; it never
            // cycles modes.
            super(position, new Dimension(22, 22), ignored -> container.setTransferMode(mode));
            this.mode = mode;
            this.container = container;
        }

        @Override
        protected void renderBg(GuiGraphics graphics, Minecraft minecraft, int mouseX, int mouseY) {
            // Selection is computed on each draw from the container, not stored in the button.
            boolean selected = container.getTransferMode() == mode;
            int border = selected ? GOLD : 0xFF373737;
            // The lighter fill shows hover feedback.
            int fill = isHovered ? 0xFFA0A0A0 : 0xFF8B8B8B;
            graphics.fill(x, y, x + getWidth(), y + getHeight(), border);
            graphics.fill(x + 2, y + 2, x + getWidth() - 2, y + getHeight() - 2, fill);
        }

        @Override
        protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            // The switch expression has no default, so adding a SourceTransferMode constant fails
            // to compile until it gets a symbol here.
            String symbol = switch (mode) {
                case INPUT -> "<";
                case BOTH -> "<>";
                case OUTPUT -> ">";
            };
            graphics.drawCenteredString(font, symbol, x + getWidth() / 2, y + 7, DARK_PURPLE);
        }

        @Override
        public void renderTooltip(Screen screen, GuiGraphics graphics, int mouseX, int mouseY) {
            if (isHovered) {
                // The translation key comes from the lower-cased enum name, e.g. BOTH gives
                // gui.arssophisticatedcompat.mode.both, so each mode needs a matching key.
                graphics.renderTooltip(font, Component.translatable("gui.arssophisticatedcompat.mode." + mode.name().toLowerCase(Locale.ROOT)), mouseX, mouseY);
            }
        }
    }
}
