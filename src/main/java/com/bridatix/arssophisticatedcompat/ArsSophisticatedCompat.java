/*
 * Sets up the mod. The constructor attaches the data component, item and creative tab registers to
 * the mod event bus, then subscribes commonSetup. That handler later links three upgrade container
 * types to ids in this mod's namespace. Register attachment happens at construction, while
 * container registration is deferred to the setup event.
 */
package com.bridatix.arssophisticatedcompat;

import com.bridatix.arssophisticatedcompat.init.ModCreativeTabs;
import com.bridatix.arssophisticatedcompat.init.ModDataComponents;
import com.bridatix.arssophisticatedcompat.init.ModItems;
import com.bridatix.arssophisticatedcompat.upgrade.EnchantersUpgradeContainer;
import com.bridatix.arssophisticatedcompat.upgrade.PotionJarUpgradeContainer;
import com.bridatix.arssophisticatedcompat.upgrade.SourceStorageUpgradeContainer;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;

@Mod(ArsSophisticatedCompat.MOD_ID)
public class ArsSophisticatedCompat {
    public static final String MOD_ID = "arssophisticatedcompat";

    public ArsSophisticatedCompat(IEventBus modBus) {
        ModDataComponents.COMPONENTS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        modBus.addListener(this::commonSetup);
    }

    /**
     * Builds an id in this mod's namespace, e.g. id("enchanters_upgrade") gives
     * arssophisticatedcompat:enchanters_upgrade.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the lambda later on the main thread, not on the parallel setup thread,
        // so the shared UpgradeContainerRegistry is not written concurrently.
        event.enqueueWork(() -> {
            UpgradeContainerRegistry.register(id("source_storage_upgrade"), SourceStorageUpgradeContainer.TYPE);
            UpgradeContainerRegistry.register(id("enchanters_upgrade"), EnchantersUpgradeContainer.TYPE);
            UpgradeContainerRegistry.register(id("potion_jar_upgrade"), PotionJarUpgradeContainer.TYPE);
        });
    }
}
