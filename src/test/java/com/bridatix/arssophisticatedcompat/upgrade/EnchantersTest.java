/*
 * Tests the enchanters upgrade next to a source storage upgrade in a four-slot backpack, advancing
 * time with whole-second ticks. One tick repairs one point of damage on the most damaged enchanted
 * stack, which costs 25 Source from the storage. Unenchanted stacks are skipped, nothing happens
 * with less than 25 stored, and the filter decides which tool is chosen.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

import static org.junit.jupiter.api.Assertions.*;

import com.bridatix.arssophisticatedcompat.ModTestSupport;
import com.bridatix.arssophisticatedcompat.init.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import org.junit.jupiter.api.Test;

class EnchantersTest {
    /**
     * Both tools are damageable with durability 100. They are registered in the test namespace
     * once, when the class loads.
     */
    private static final Item SWORD = ModTestSupport.item("sword", new Item.Properties().durability(100));
    private static final Item PICKAXE = ModTestSupport.item("pickaxe", new Item.Properties().durability(100));

    /**
     * JUnit creates a new instance for each test, so every test gets a fresh backpack, storage and
     * level.
     */
    private final BackpackWrapper backpack = ModTestSupport.backpack(4, ModItems.SOURCE_STORAGE_UPGRADE.get(), ModItems.ENCHANTERS_UPGRADE.get());
    private final SourceStorageUpgradeWrapper storage = backpack.getUpgradeHandler().getTypeWrappers(SourceStorageUpgradeItem.TYPE).getFirst();
    private final InventoryHandler inventory = backpack.getInventoryHandler();
    private final ServerLevel level = new ServerLevel();

    private void put(int slot, Item item, int damage, boolean enchanted) {
        ItemStack stack = new ItemStack(item);
        // Damage is set before enchanting, and leaving enchanted false produces a stack that must
        // never be repaired.
        stack.setDamageValue(damage);
        if (enchanted) {
            stack.enchant();
        }
        inventory.setStackInSlot(slot, stack);
    }

    @Test
    void repairsTheMostWornEnchantedItemForTwentyFiveSource() {
        storage.setSource(100);
        put(0, SWORD, 50, true);
        put(1, SWORD, 80, true);
        put(2, SWORD, 95, false);
        ModTestSupport.tickSecond(backpack, null, level);

        // 100 - 25 = 75, so one repair costs 25 Source.
        assertEquals(75, storage.getSource());
        // Slot 1 (80) beats slot 0 (50). Slot 2 (95) is more worn but unenchanted, so it is passed
        // over.
        assertEquals(79, inventory.getStackInSlot(1).getDamageValue());
        assertEquals(50, inventory.getStackInSlot(0).getDamageValue());
        assertEquals(95, inventory.getStackInSlot(2).getDamageValue());
    }

    @Test
    void repairsOnlyWhatTheFilterAllows() {
        storage.setSource(100);
        put(0, SWORD, 80, true);
        put(1, PICKAXE, 10, true);
        EnchantersUpgradeContainer container = EnchantersUpgradeContainer.TYPE.create(new Player(), 0,
                backpack.getUpgradeHandler().getTypeWrappers(EnchantersUpgradeItem.TYPE).getFirst());
        // With only the template in the filter, the sword is still repaired once. After the
        // pickaxe is added to the filter, the pickaxe is repaired instead, even though the sword
        // is more worn.
        container.getFilterLogicContainer().getFilterSlots().getFirst().set(new ItemStack(ModItems.MAGIC_BACKPACK_UPGRADE_TEMPLATE.get()));
        ModTestSupport.tickSecond(backpack, null, level);
        assertEquals(79, inventory.getStackInSlot(0).getDamageValue());

        container.getFilterLogicContainer().getFilterSlots().get(1).set(new ItemStack(PICKAXE));
        ModTestSupport.tickSecond(backpack, null, level);
        assertEquals(79, inventory.getStackInSlot(0).getDamageValue());
        assertEquals(9, inventory.getStackInSlot(1).getDamageValue());
    }

    @Test
    void doesNothingWithoutTwentyFiveSourceInOneStorage() {
        // 24 is one short of the 25 cost, so neither the Source nor the damage may change, even
        // with a player as wearer.
        storage.setSource(24);
        put(0, SWORD, 80, true);
        ModTestSupport.tickSecond(backpack, new Player(), level);

        assertEquals(24, storage.getSource());
        assertEquals(80, inventory.getStackInSlot(0).getDamageValue());
    }
}
