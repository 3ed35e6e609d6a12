/*
 * Registers on the client the GUI tab for each of three upgrade container types: the Source
 * storage, enchanters and potion jar containers, each tab made through its constructor reference.
 */
package com.bridatix.arssophisticatedcompat.client;

import com.bridatix.arssophisticatedcompat.ArsSophisticatedCompat;
import com.bridatix.arssophisticatedcompat.upgrade.EnchantersUpgradeContainer;
import com.bridatix.arssophisticatedcompat.upgrade.PotionJarUpgradeContainer;
import com.bridatix.arssophisticatedcompat.upgrade.SourceStorageUpgradeContainer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;

/**
 * Dist.CLIENT has NeoForge construct this class only on the client side, which keeps these screen
 * classes off a dedicated server.
 */
@Mod(value = ArsSophisticatedCompat.MOD_ID, dist = Dist.CLIENT)
public class ArsSophisticatedCompatClient {
    public ArsSophisticatedCompatClient(IEventBus modBus) {
        UpgradeGuiManager.registerTab(SourceStorageUpgradeContainer.TYPE, SourceStorageUpgradeTab::new);
        UpgradeGuiManager.registerTab(EnchantersUpgradeContainer.TYPE, EnchantersUpgradeTab::new);
        UpgradeGuiManager.registerTab(PotionJarUpgradeContainer.TYPE, PotionJarUpgradeTab::new);
    }
}
