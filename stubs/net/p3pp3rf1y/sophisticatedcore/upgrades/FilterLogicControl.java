// Stand-in for Sophisticated Core's FilterLogicControl: lays out and shows the filter slots.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.Slot;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.WidgetBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public class FilterLogicControl<L extends FilterLogic, C extends FilterLogicContainer<L>> extends WidgetBase {
    private static final int SLOT_SIZE = 18;

    private final List<Slot> slots;
    private final int slotsPerRow;

    /**
     * Ignores the screen and the match buttons, whereas Sophisticated Core's control also adds
     * buttons for the requested match options.
     */
    public FilterLogicControl(StorageScreenBase<?> screen, Position position, C container, int slotsPerRow, FilterLogicControlBase.MatchButton... showMatchButtons) {
        super(position, new Dimension(slotsPerRow * SLOT_SIZE, (container.getFilterSlots().size() + slotsPerRow - 1) / slotsPerRow * SLOT_SIZE));
        this.slots = container.getFilterSlots();
        this.slotsPerRow = slotsPerRow;
    }

    public void moveSlotsToView() {
        for (int i = 0; i < slots.size(); i++) {
            slots.get(i).x = x + i % slotsPerRow * SLOT_SIZE + 1;
            slots.get(i).y = y + i / slotsPerRow * SLOT_SIZE + 1;
        }
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Slot slot : slots) {
            graphics.fill(slot.x - 1, slot.y - 1, slot.x + 17, slot.y + 17, 0xFF8B8B8B);
            graphics.renderItem(slot.getItem(), slot.x, slot.y);
        }
    }
}
