/*
 * Declares the mod's items through one deferred item register. They are a plain template item, a
 * source storage upgrade, five source-link upgrades, an enchanter's upgrade and a potion jar
 * upgrade. The five source-link upgrades share SourceLinkUpgradeItem and differ only in the
 * SourceLinkType passed in. Each DeferredItem is a lazy handle, and calling get() before the
 * registry is populated fails, which is why ModCreativeTabs reads them only inside suppliers. The
 * lowercase strings become the registry paths in the mod's namespace.
 */
package com.bridatix.arssophisticatedcompat.init;

import com.bridatix.arssophisticatedcompat.ArsSophisticatedCompat;
import com.bridatix.arssophisticatedcompat.upgrade.EnchantersUpgradeItem;
import com.bridatix.arssophisticatedcompat.upgrade.PotionJarUpgradeItem;
import com.bridatix.arssophisticatedcompat.upgrade.SourceLinkType;
import com.bridatix.arssophisticatedcompat.upgrade.SourceLinkUpgradeItem;
import com.bridatix.arssophisticatedcompat.upgrade.SourceStorageUpgradeItem;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ArsSophisticatedCompat.MOD_ID);

    /**
     * registerSimpleItem builds a bare Item with default properties, so the template has no
     * behaviour of its own.
     */
    public static final DeferredItem<Item> MAGIC_BACKPACK_UPGRADE_TEMPLATE = ITEMS.registerSimpleItem("magic_backpack_upgrade_template", new Item.Properties());
    public static final DeferredItem<SourceStorageUpgradeItem> SOURCE_STORAGE_UPGRADE = ITEMS.register("source_storage_upgrade", SourceStorageUpgradeItem::new);
    /**
     * Each supplier makes a new instance when the registry asks for it, so the five link items are
     * distinct Item objects even though they share a class.
     */
    public static final DeferredItem<SourceLinkUpgradeItem> AGRONOMIC_SOURCELINK_UPGRADE = ITEMS.register("agronomic_sourcelink_upgrade", () -> new SourceLinkUpgradeItem(SourceLinkType.AGRONOMIC));
    public static final DeferredItem<SourceLinkUpgradeItem> ALCHEMICAL_SOURCELINK_UPGRADE = ITEMS.register("alchemical_sourcelink_upgrade", () -> new SourceLinkUpgradeItem(SourceLinkType.ALCHEMICAL));
    public static final DeferredItem<SourceLinkUpgradeItem> MYCELIAL_SOURCELINK_UPGRADE = ITEMS.register("mycelial_sourcelink_upgrade", () -> new SourceLinkUpgradeItem(SourceLinkType.MYCELIAL));
    public static final DeferredItem<SourceLinkUpgradeItem> VOLCANIC_SOURCELINK_UPGRADE = ITEMS.register("volcanic_sourcelink_upgrade", () -> new SourceLinkUpgradeItem(SourceLinkType.VOLCANIC));
    public static final DeferredItem<SourceLinkUpgradeItem> VITALIC_SOURCELINK_UPGRADE = ITEMS.register("vitalic_sourcelink_upgrade", () -> new SourceLinkUpgradeItem(SourceLinkType.VITALIC));
    /**
     * Constructor references serve as suppliers, and these classes set their own install limits
     * inside their constructors.
     */
    public static final DeferredItem<EnchantersUpgradeItem> ENCHANTERS_UPGRADE = ITEMS.register("enchanters_upgrade", EnchantersUpgradeItem::new);
    public static final DeferredItem<PotionJarUpgradeItem> POTION_JAR_UPGRADE = ITEMS.register("potion_jar_upgrade", PotionJarUpgradeItem::new);

    private ModItems() {
    }
}
