/*
 * The helpers share one static loaded flag, so the mod's common and client constructors and the
 * common setup event run once per JVM, however many tests call load. backpack and the registries
 * depend on that load, and backpack calls it itself, so tests can build backpacks straight away.
 * tickSecond and item build on the same registries and on the fixed POS.
 */
package com.bridatix.arssophisticatedcompat;

import com.bridatix.arssophisticatedcompat.client.ArsSophisticatedCompatClient;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;

// Loads the mod once as the loader does, and builds backpacks and items for the tests.
public final class ModTestSupport {
    /**
     * Every backpack tick happens here, and source tests measure provider distances from this
     * point.
     */
    public static final BlockPos POS = new BlockPos(0, 64, 0);
    private static boolean loaded;

    private ModTestSupport() {
    }

    /**
     * The flag check is synchronized so that two threads cannot construct the mod twice.
     */
    public static synchronized void load() {
        if (!loaded) {
            // Both constructors register their listeners on this bus before the setup event is
            // posted on it, in the same order the loader uses.
            IEventBus modBus = BusBuilder.builder().build();
            new ArsSophisticatedCompat(modBus);
            new ArsSophisticatedCompatClient(modBus);
            modBus.post(new FMLCommonSetupEvent());
            loaded = true;
        }
    }

    /**
     * Upgrades are added in argument order. The result of addUpgrade is ignored, so a refused
     * upgrade is silently missing.
     */
    public static BackpackWrapper backpack(int slots, ItemLike... upgrades) {
        load();
        BackpackWrapper backpack = new BackpackWrapper(slots);
        for (ItemLike upgrade : upgrades) {
            backpack.getUpgradeHandler().addUpgrade(new ItemStack(upgrade));
        }
        return backpack;
    }

    // Ticks the backpack at the next whole second of the level's game time.
    public static void tickSecond(BackpackWrapper backpack, Entity wearer, Level level) {
        // Rounds up to the next multiple of 20. For example, 25 becomes (1 + 1) * 20 = 40 and 40
        // becomes (2 + 1) * 20 = 60, so each call moves time to a new whole second even when it
        // already sits on one.
        level.setGameTime((level.getGameTime() / 20 + 1) * 20);
        backpack.tick(wearer, level, POS);
    }

    public static Item item(String name, Item.Properties properties) {
        // Items go in the test namespace. Registering the same name again replaces the earlier
        // item.
        return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("test", name), new Item(properties));
    }
}
