/*
 * Registers one creative-inventory tab under the mod's namespace. The tab takes its title from a
 * translation key, uses the source storage upgrade as its icon and lists nine items from ModItems
 * in a fixed order. Item holders are only read inside suppliers, so they resolve after item
 * registration and not when the class loads. TABS only takes effect once it is registered on the
 * mod event bus.
 */
package com.bridatix.arssophisticatedcompat.init;

import com.bridatix.arssophisticatedcompat.ArsSophisticatedCompat;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ArsSophisticatedCompat.MOD_ID);

    /**
     * The displayItems lambda runs when the tab contents are built, and the order of the accept
     * calls is the on-screen order. An item added to ModItems shows in this tab only if an accept
     * line is added here too.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = TABS.register("main", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.arssophisticatedcompat"))
            .icon(() -> new ItemStack(ModItems.SOURCE_STORAGE_UPGRADE.get()))
            .displayItems((parameters, output) -> {
                output.accept(ModItems.MAGIC_BACKPACK_UPGRADE_TEMPLATE.get());
                output.accept(ModItems.SOURCE_STORAGE_UPGRADE.get());
                output.accept(ModItems.AGRONOMIC_SOURCELINK_UPGRADE.get());
                output.accept(ModItems.ALCHEMICAL_SOURCELINK_UPGRADE.get());
                output.accept(ModItems.MYCELIAL_SOURCELINK_UPGRADE.get());
                output.accept(ModItems.VOLCANIC_SOURCELINK_UPGRADE.get());
                output.accept(ModItems.VITALIC_SOURCELINK_UPGRADE.get());
                output.accept(ModItems.ENCHANTERS_UPGRADE.get());
                output.accept(ModItems.POTION_JAR_UPGRADE.get());
            })
            .build());

    private ModCreativeTabs() {
    }
}
