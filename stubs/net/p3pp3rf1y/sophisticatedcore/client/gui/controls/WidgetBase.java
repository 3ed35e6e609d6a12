// Stand-in for Sophisticated Core's WidgetBase: a widget that renders its background, then itself.
package net.p3pp3rf1y.sophisticatedcore.client.gui.controls;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public abstract class WidgetBase {
    protected final Font font = Minecraft.getInstance().font;
    protected final int x;
    protected final int y;
    private final Dimension dimension;
    protected boolean isHovered;

    protected WidgetBase(Position position, Dimension dimension) {
        this.x = position.x();
        this.y = position.y();
        this.dimension = dimension;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        isHovered = isMouseOver(mouseX, mouseY);
        renderBg(graphics, Minecraft.getInstance(), mouseX, mouseY);
        renderWidget(graphics, mouseX, mouseY, partialTick);
    }

    protected void renderBg(GuiGraphics graphics, Minecraft minecraft, int mouseX, int mouseY) {
    }

    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    public void renderTooltip(Screen screen, GuiGraphics graphics, int mouseX, int mouseY) {
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + getWidth() && mouseY >= y && mouseY < y + getHeight();
    }

    public int getWidth() {
        return dimension.width();
    }

    public int getHeight() {
        return dimension.height();
    }
}
