/*
 * Tests the source storage upgrade as an Ars Nouveau Source holder. When it is ticked on a server
 * with no wearer, it registers with SourceManager as a provider that machines in range can draw
 * from. Its capacity scales with the backpack's stack multiplier, and the transfer modes gate
 * input and output. Stored Source also keeps the multiplier from dropping below what that amount
 * needs.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

import static org.junit.jupiter.api.Assertions.*;

import com.bridatix.arssophisticatedcompat.ModTestSupport;
import com.bridatix.arssophisticatedcompat.init.ModItems;
import com.hollingsworth.arsnouveau.api.source.SourceManager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import org.junit.jupiter.api.Test;

class SourceStorageTest {
    /**
     * A new backpack is built for each test, so Source and mode never carry over between tests.
     */
    private final BackpackWrapper backpack = ModTestSupport.backpack(9, ModItems.SOURCE_STORAGE_UPGRADE.get());
    private final SourceStorageUpgradeWrapper storage = backpack.getUpgradeHandler().getTypeWrappers(SourceStorageUpgradeItem.TYPE).getFirst();

    @Test
    void placedOnServerItGivesSourceToArsMachinesInRange() {
        storage.setSource(5000);
        ServerLevel level = new ServerLevel();
        // A server tick with no wearer is what registers the storage as a provider at POS.
        ModTestSupport.tickSecond(backpack, null, level);

        // The offset of 20 is out of range 10 (20² = 400 > 10² = 100), so nothing is taken. The
        // offset of 3 is inside the range and takes the full 800.
        assertEquals(0, SourceManager.INSTANCE.takeSource(level, ModTestSupport.POS.offset(20, 0, 0), 10, 800));
        assertEquals(800, SourceManager.INSTANCE.takeSource(level, ModTestSupport.POS.offset(3, 0, 0), 10, 800));
        // 5000 - 800 = 4200.
        assertEquals(4200, storage.getSource());

        // Three game ticks later, with no new backpack tick, even a request at POS itself gets
        // nothing, although 4200 is still stored.
        level.setGameTime(level.getGameTime() + 3);
        assertEquals(0, SourceManager.INSTANCE.takeSource(level, ModTestSupport.POS, 10, 800));
    }

    @Test
    void wornOrOnClientItIsNoProvider() {
        storage.setSource(5000);
        ServerLevel server = new ServerLevel();
        Level client = new Level(true);
        // Neither a worn tick on the server nor an unworn tick on a client level may leave a
        // provider behind.
        ModTestSupport.tickSecond(backpack, new Player(), server);
        ModTestSupport.tickSecond(backpack, null, client);

        assertEquals(0, SourceManager.INSTANCE.takeSource(server, ModTestSupport.POS, 10, 800));
        assertEquals(0, SourceManager.INSTANCE.takeSource(client, ModTestSupport.POS, 10, 800));
    }

    @Test
    void capacityFollowsTheStackMultiplierAndIsClamped() {
        // Capacity is the 10000 base times the multiplier, never below the base. A multiplier of
        // 0.5 still gives 10000 and 4 gives 40000, while a million would overflow an int and is
        // clamped to Integer.MAX_VALUE.
        assertEquals(10000, storage.getMaxSource());
        backpack.setStackSizeMultiplier(0.5);
        assertEquals(10000, storage.getMaxSource());
        backpack.setStackSizeMultiplier(4);
        assertEquals(40000, storage.getMaxSource());
        backpack.setStackSizeMultiplier(1_000_000);
        assertEquals(Integer.MAX_VALUE, storage.getMaxSource());
        backpack.setStackSizeMultiplier(1);

        // setSource clamps into 0..max and returns the stored value, so 12000 becomes 10000 and -5
        // becomes 0. A full store refuses more.
        assertEquals(10000, storage.setSource(12000));
        assertFalse(storage.canAcceptSource());
        assertEquals(0, storage.setSource(-5));
    }

    @Test
    void modesGateAcceptingAndProvidingAtMostAThousandACall() {
        // In the default mode each call moves at most 1000 and returns what remains stored. Adding
        // 1500 to an empty store leaves 1000, and removing 1500 leaves 0.
        assertEquals(1000, storage.addSource(1500));
        assertEquals(0, storage.removeSource(1500));

        storage.setSource(3000);
        // INPUT refuses removal, so 3000 stays, but it accepts 500 more to reach 3500. OUTPUT does
        // the reverse and brings 3500 back to 3000.
        storage.setTransferMode(SourceTransferMode.INPUT);
        assertFalse(storage.canProvideSource());
        assertEquals(3000, storage.removeSource(500));
        assertEquals(3500, storage.addSource(500));

        storage.setTransferMode(SourceTransferMode.OUTPUT);
        assertFalse(storage.canAcceptSource());
        assertEquals(3500, storage.addSource(500));
        assertEquals(3000, storage.removeSource(500));
    }

    @Test
    void contentsHoldTheStackMultiplierUp() {
        // At x3 the store holds 30000. 25000 needs ceil(25000 / 10000) = 3, so dropping to x2
        // (20000) is refused and capacity stays at 30000.
        assertTrue(backpack.setStackSizeMultiplier(3));
        storage.setSource(25000);
        assertEquals(3, storage.getMinimumMultiplierRequired());
        assertFalse(backpack.setStackSizeMultiplier(2));
        assertEquals(30000, storage.getMaxSource());
    }
}
