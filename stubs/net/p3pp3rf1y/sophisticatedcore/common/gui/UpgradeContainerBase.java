// Stand-in for Sophisticated Core's UpgradeContainerBase; what it sends to the server reaches handlePacket directly.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public abstract class UpgradeContainerBase<W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> {
    protected final W upgradeWrapper;
    protected final List<Slot> slots = new ArrayList<>();
    private final UpgradeContainerType<W, C> type;
    private boolean isOpen;

    /**
     * Drops the player and the container id, which Sophisticated Core keeps on the container.
     */
    protected UpgradeContainerBase(Player player, int upgradeContainerId, W upgradeWrapper, UpgradeContainerType<W, C> type) {
        this.upgradeWrapper = upgradeWrapper;
        this.type = type;
    }

    public UpgradeContainerType<W, C> getType() {
        return type;
    }

    protected <T> Supplier<T> supplyFromWrapper(Function<W, T> getter) {
        return () -> getter.apply(upgradeWrapper);
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public ItemStack getUpgradeStack() {
        return upgradeWrapper.getUpgradeStack();
    }

    public void sendBooleanToServer(String key, boolean value) {
        sendDataToServer(() -> {
            CompoundTag tag = new CompoundTag();
            tag.putBoolean(key, value);
            return tag;
        });
    }

    public void sendDataToServer(Supplier<CompoundTag> supplyData) {
        handlePacket(supplyData.get());
    }

    public abstract void handlePacket(CompoundTag tag);
}
