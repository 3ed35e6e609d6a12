package com.bridatix.arssophisticatedcompat.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "arssophisticatedcompat");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = TABS.register("main", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.arssophisticatedcompat"))
            .icon(() -> new ItemStack((ItemLike) ModItems.SOURCE_STORAGE_UPGRADE.get()))
            .displayItems((parameters, output) -> {
                output.accept((ItemLike) ModItems.MAGIC_BACKPACK_UPGRADE_TEMPLATE.get());
                output.accept((ItemLike) ModItems.SOURCE_STORAGE_UPGRADE.get());
                output.accept((ItemLike) ModItems.AGRONOMIC_SOURCELINK_UPGRADE.get());
                output.accept((ItemLike) ModItems.ALCHEMICAL_SOURCELINK_UPGRADE.get());
                output.accept((ItemLike) ModItems.MYCELIAL_SOURCELINK_UPGRADE.get());
                output.accept((ItemLike) ModItems.VOLCANIC_SOURCELINK_UPGRADE.get());
                output.accept((ItemLike) ModItems.VITALIC_SOURCELINK_UPGRADE.get());
                output.accept((ItemLike) ModItems.ENCHANTERS_UPGRADE.get());
                output.accept((ItemLike) ModItems.POTION_JAR_UPGRADE.get());
            })
            .build());

    private ModCreativeTabs() {
    }
}
