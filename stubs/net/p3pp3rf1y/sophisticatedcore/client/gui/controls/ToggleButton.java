// Stand-in for Sophisticated Core's ToggleButton: shows the state it reads.
package net.p3pp3rf1y.sophisticatedcore.client.gui.controls;

import java.util.function.IntConsumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public class ToggleButton extends ButtonBase {
    private final ButtonDefinitions.Toggle definition;
    private final Supplier<Boolean> getState;

    public ToggleButton(Position position, ButtonDefinitions.Toggle definition, IntConsumer onClick, Supplier<Boolean> getState) {
        super(position, new Dimension(18, 18), onClick);
        this.definition = definition;
        this.getState = getState;
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        String text = getState.get() ? definition.onText() : definition.offText();
        graphics.drawCenteredString(font, text, x + getWidth() / 2, y + 5, 0xFFFFFFFF);
    }
}
