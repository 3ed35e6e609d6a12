// Stand-in for Sophisticated Core's InventoryHandler: slots holding up to 64 x the stack size multiplier.
package net.p3pp3rf1y.sophisticatedcore.inventory;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class InventoryHandler {
    private final ItemStack[] stacks;
    private double stackSizeMultiplier = 1.0D;

    public InventoryHandler(int slots) {
        stacks = new ItemStack[slots];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    public int getSlots() {
        return stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }

    public double getStackSizeMultiplier() {
        return stackSizeMultiplier;
    }

    public void setStackSizeMultiplier(double stackSizeMultiplier) {
        this.stackSizeMultiplier = stackSizeMultiplier;
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack stack = stacks[slot];
        int extracted = Math.min(amount, stack.getCount());
        if (extracted <= 0) {
            return ItemStack.EMPTY;
        }
        if (!simulate) {
            stacks[slot] = stack.copyWithCount(stack.getCount() - extracted);
        }
        return stack.copyWithCount(extracted);
    }

    // Fills matching stacks and empty slots in order; gives back what did not fit.
    public ItemStack insertItem(ItemStack stack, boolean simulate) {
        // Caps every item at 64 times the multiplier, whereas Sophisticated Core multiplies each
        // item's own max stack size.
        int limit = (int) Math.min(Integer.MAX_VALUE, 64 * stackSizeMultiplier);
        int remaining = stack.getCount();
        for (int slot = 0; slot < stacks.length && remaining > 0; slot++) {
            ItemStack present = stacks[slot];
            int moved = present.isEmpty() || ItemStack.isSameItemSameComponents(present, stack) ? Math.min(remaining, limit - present.getCount()) : 0;
            if (moved > 0 && !simulate) {
                stacks[slot] = stack.copyWithCount(present.getCount() + moved);
            }
            remaining -= Math.max(0, moved);
        }
        return remaining > 0 ? stack.copyWithCount(remaining) : ItemStack.EMPTY;
    }
}
