// Stand-in for Sophisticated Core's UpgradeSettingsTab: a click on its header opens or closes it; open, it shows its children.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.WidgetBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;

public abstract class UpgradeSettingsTab<C extends UpgradeContainerBase<?, ?>> extends WidgetBase {
    private static final Dimension CLOSED_TAB_DIMENSION = new Dimension(24, 24);

    private final C container;
    private final Component tabLabel;
    private final Component closedTooltip;
    private final List<WidgetBase> hideableChildren = new ArrayList<>();
    protected Dimension openTabDimension = CLOSED_TAB_DIMENSION;

    protected UpgradeSettingsTab(C container, Position position, StorageScreenBase<?> screen, Component tabLabel, Component closedTooltip) {
        super(position, CLOSED_TAB_DIMENSION);
        this.container = container;
        this.tabLabel = tabLabel;
        this.closedTooltip = closedTooltip;
    }

    protected <U extends WidgetBase> U addHideableChild(U widget) {
        hideableChildren.add(widget);
        return widget;
    }

    public C getContainer() {
        return container;
    }

    protected abstract void moveSlotsToTab();

    @Override
    protected void renderBg(GuiGraphics graphics, Minecraft minecraft, int mouseX, int mouseY) {
        graphics.fill(x, y, x + getWidth(), y + getHeight(), 0xFFC6C6C6);
        if (container.isOpen()) {
            graphics.drawString(minecraft.font, tabLabel, x + 24, y + 8, 0xFF404040, false);
        }
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (container.isOpen()) {
            hideableChildren.forEach(child -> child.render(graphics, mouseX, mouseY, partialTick));
        } else if (isHovered) {
            graphics.renderTooltip(font, closedTooltip, mouseX, mouseY);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (container.isOpen() && hideableChildren.stream().anyMatch(child -> child.mouseClicked(mouseX, mouseY, button))) {
            return true;
        }
        if (!isMouseOver(mouseX, mouseY) || mouseY >= y + CLOSED_TAB_DIMENSION.height()) {
            return false;
        }
        container.setIsOpen(!container.isOpen());
        if (container.isOpen()) {
            moveSlotsToTab();
        }
        return true;
    }

    private Dimension currentDimension() {
        return container.isOpen() ? openTabDimension : CLOSED_TAB_DIMENSION;
    }

    @Override
    public int getWidth() {
        return currentDimension().width();
    }

    @Override
    public int getHeight() {
        return currentDimension().height();
    }
}
