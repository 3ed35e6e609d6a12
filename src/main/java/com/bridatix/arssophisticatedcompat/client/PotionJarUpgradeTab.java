/*
 * Renders the potion jar upgrade's tab. It shows a vertical meter of stored potion duration
 * against capacity in ticks, plus text for the stored effects, the time and the stack multiplier.
 * It also adds a toggle that flips the container's auto-consume flag. Every value is read from the
 * container on each renderBg call, and lines wider than the text column scroll as a marquee driven
 * by the system clock.
 */
package com.bridatix.arssophisticatedcompat.client;

import com.bridatix.arssophisticatedcompat.upgrade.PotionJarUpgradeContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ButtonDefinitions;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ToggleButton;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public class PotionJarUpgradeTab extends UpgradeSettingsTab<PotionJarUpgradeContainer> {
    private static final int DARK_PURPLE = 0xFF2D143B;
    private static final int PURPLE = 0xFF693089;
    private static final int LIGHT_PURPLE = 0xFFD38BF7;
    private static final int TEXT = 0xFF404040;
    private static final int OPEN_WIDTH = 118;
    /**
     * Width in pixels of the text column; drawScrolling scrolls anything wider.
     */
    private static final int TEXT_WIDTH = 73;

    public PotionJarUpgradeTab(PotionJarUpgradeContainer container, Position position, StorageScreenBase<?> screen) {
        super(container, position, screen, Component.translatable("gui.arssophisticatedcompat.potion_jar"),
                Component.translatable("item.arssophisticatedcompat.potion_jar_upgrade.tooltip"));

        // The click handler inverts the current flag and the supplier reads it back, so the button
        // always shows what the container reports.
        addHideableChild(new ToggleButton(new Position(position.x() + 92, position.y() + 24),
                ButtonDefinitions.UPGRADE_SWITCH, ignored -> container.setAutoConsume(!container.isAutoConsume()), container::isAutoConsume));

        openTabDimension = new Dimension(OPEN_WIDTH, 102);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, Minecraft minecraft, int mouseX, int mouseY) {
        super.renderBg(graphics, minecraft, mouseX, mouseY);
        if (!getContainer().isOpen()) {
            return;
        }

        int meterX = x + 10;
        int meterTop = y + 25;
        int meterBottom = y + 90;

        graphics.fill(meterX, meterTop, meterX + 19, meterBottom, 0xFF373737);
        graphics.fill(meterX + 2, meterTop + 2, meterX + 17, meterBottom - 2, DARK_PURPLE);

        // Capacity is floored at 1 so the division never divides by zero. The ratio is clamped so
        // a duration above capacity fills the meter only to the top.
        int capacity = Math.max(1, getContainer().getCapacityTicks());
        double ratio = Math.clamp(getContainer().getStoredDuration() / (double) capacity, 0, 1);
        // Inner height is 90 - 25 - 4 = 61 pixels. For example, 1800 of 3600 ticks gives a ratio
        // of 0.5 and a fillHeight of round(30.5) = 31.
        int fillHeight = (int) Math.round((meterBottom - meterTop - 4) * ratio);
        // The fill grows upward from the inner bottom edge at meterBottom - 2.
        int fillTop = meterBottom - 2 - fillHeight;
        graphics.fill(meterX + 2, fillTop, meterX + 17, meterBottom - 2, PURPLE);
        // The one-pixel highlight line marks the fill's surface and is skipped when the jar is
        // empty.
        if (fillHeight > 0) {
            graphics.fill(meterX + 3, fillTop, meterX + 16, fillTop + 1, LIGHT_PURPLE);
        }

        List<MobEffectInstance> effects = new ArrayList<>();
        getContainer().getPotionContents().forEachEffect(effects::add);
        // The name comes from the first effect, with " +N" counting the rest. For example, three
        // effects show the first effect's name followed by " +2".
        Component potionName = effects.isEmpty()
                ? Component.translatable("gui.arssophisticatedcompat.potion_empty")
                : effects.getFirst().getEffect().value().getDisplayName().copy()
                .append(effects.size() > 1 ? " +" + (effects.size() - 1) : "");

        int textX = x + 37;
        drawScrolling(graphics, minecraft, potionName, textX, y + 27, TEXT);
        // Uses the floored capacity, so a capacity of 0 displays as 0:00.
        drawScrolling(graphics, minecraft,
                Component.literal(formatTime(getContainer().getStoredDuration()) + " / " + formatTime(capacity)),
                textX, y + 42, TEXT);
        drawScrolling(graphics, minecraft,
                Component.literal("x" + formatMultiplier(getContainer().getStackMultiplier()) + " capacity"),
                textX, y + 56, PURPLE);
        drawScrolling(graphics, minecraft, Component.literal("Loads potions"), textX, y + 75, 0xFF555555);
    }

    /**
     * This tab has no slots, so there is nothing to move.
     */
    @Override
    protected void moveSlotsToTab() {
    }

    /**
     * Assumes 20 ticks per second and clamps negatives to 0. Below 600 minutes it prints m:ss,
     * e.g. 2500 ticks = 125 s gives "2:05". From 600 minutes it switches to hours, e.g. 600 min
     * gives "10h" and 601 min gives "10h1m".
     */
    private static String formatTime(int ticks) {
        int totalSeconds = Math.max(0, ticks / 20);
        int totalMinutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        if (totalMinutes >= 600) {
            int hours = totalMinutes / 60;
            int minutes = totalMinutes % 60;
            return minutes == 0 ? hours + "h" : hours + "h" + minutes + "m";
        }
        return String.format(Locale.ROOT, "%d:%02d", totalMinutes, seconds);
    }

    private static String formatMultiplier(double multiplier) {
        // Whole numbers print without decimals, e.g. 4.0 gives "4". Others keep one decimal, e.g.
        // 1.5 gives "1.5".
        return multiplier == Math.rint(multiplier)
                ? Long.toString(Math.round(multiplier))
                : String.format(Locale.ROOT, "%.1f", multiplier);
    }

    // Text wider than the column scrolls around as a marquee.
    private static void drawScrolling(GuiGraphics graphics, Minecraft minecraft, Component component, int x, int y, int color) {
        String text = component.getString();
        if (minecraft.font.width(text) > TEXT_WIDTH) {
            // Three spaces separate the end of the text from its restart.
            String loop = text + "   ";
            // The offset advances one character every 300 ms and wraps at the loop length.
            int offset = (int) (Util.getMillis() / 300 % loop.length());
            // Rotating the loop and then trimming it to TEXT_WIDTH shows a sliding window over the
            // text.
            String scrolled = loop.substring(offset) + loop.substring(0, offset);
            text = minecraft.font.plainSubstrByWidth(scrolled, TEXT_WIDTH);
        }
        graphics.drawString(minecraft.font, text, x, y, color, false);
    }
}
