/*
 * Runs the mod outside a game. It builds a mod event bus, constructs the common and client mod
 * classes on it and posts the common setup event. It then prints each registered mod item with its
 * translated name, noting where an upgrade container type is registered under the item's id, and
 * lists what the creative tab shows. Last it fills a 27-slot backpack with two upgrades and eight
 * bones, ticks it 100 times and prints the stored Source and the bones left.
 */
package com.bridatix.arssophisticatedcompat.example;

import com.bridatix.arssophisticatedcompat.ArsSophisticatedCompat;
import com.bridatix.arssophisticatedcompat.client.ArsSophisticatedCompatClient;
import com.bridatix.arssophisticatedcompat.init.ModCreativeTabs;
import com.bridatix.arssophisticatedcompat.init.ModItems;
import com.bridatix.arssophisticatedcompat.upgrade.SourceStorageUpgradeItem;
import com.bridatix.arssophisticatedcompat.upgrade.SourceStorageUpgradeWrapper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.Tags;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;

// Does the loader's part: loads the mod on a new mod bus, then ticks a placed backpack with a Vitalic Sourcelink.
public final class ExampleHost {
    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        new ArsSophisticatedCompat(modBus);
        new ArsSophisticatedCompatClient(modBus);
        // Posted after both constructors, so any setup listener they added to modBus receives it.
        modBus.post(new FMLCommonSetupEvent());

        System.out.println("Items:");
        ModItems.ITEMS.getEntries().forEach(item -> System.out.println("  " + item.getId() + " \""
                + Component.translatable(item.get().getDescriptionId()).getString() + "\""
                + (UpgradeContainerRegistry.getType(item.getId()) != null ? ", with an upgrade container type" : "")));
        System.out.println("Creative tab \"" + ModCreativeTabs.MAIN.get().getDisplayName().getString() + "\" lists:");
        ModCreativeTabs.MAIN.get().getDisplayItems().forEach(stack -> System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.getItem())));

        // Registers a bone and puts it in the BONES tag, so the backpack holds an item of that
        // tag.
        Item bone = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", "bone"), new Item(new Item.Properties()));
        Tags.Items.BONES.add(bone);
        BackpackWrapper backpack = new BackpackWrapper(27);
        backpack.getUpgradeHandler().addUpgrade(new ItemStack(ModItems.SOURCE_STORAGE_UPGRADE.get()));
        backpack.getUpgradeHandler().addUpgrade(new ItemStack(ModItems.VITALIC_SOURCELINK_UPGRADE.get()));
        // With simulate false, the eight bones land in slot 0, the first empty slot, which is the
        // slot read at the end.
        backpack.getInventoryHandler().insertItem(new ItemStack(bone, 8), false);
        ServerLevel level = new ServerLevel();
        // At 20 ticks a second, 100 ticks are the 5 seconds the report names; game time is set
        // before each tick, so the backpack sees times 1 to 100.
        for (long tick = 1; tick <= 100; tick++) {
            level.setGameTime(tick);
            // No entity is passed, as for a backpack standing as a block at (0, 64, 0).
            backpack.tick(null, level, new BlockPos(0, 64, 0));
        }
        // getFirst throws NoSuchElementException if no Source Storage wrapper was added.
        SourceStorageUpgradeWrapper storage = backpack.getUpgradeHandler().getTypeWrappers(SourceStorageUpgradeItem.TYPE).getFirst();
        System.out.println("Placed backpack after 5 seconds: " + storage.getSource() + " / " + storage.getMaxSource()
                + " Source stored, " + backpack.getInventoryHandler().getStackInSlot(0).getCount() + " of 8 bones left");
    }
}
