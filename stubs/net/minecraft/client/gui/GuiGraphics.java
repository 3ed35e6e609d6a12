// Stand-in for Minecraft's GuiGraphics: draws nothing, but keeps the text it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> drawnText = new ArrayList<>();

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawnText.add(text);
    }

    /**
     * Flattens the component to plain text, so its style is lost, unlike Minecraft, which draws
     * the styled text.
     */
    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawString(font, text.getString(), x, y, color, dropShadow);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        drawnText.add(text.getString());
    }

    public void renderItem(ItemStack stack, int x, int y) {
    }
}
