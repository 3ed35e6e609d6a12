// Stand-in for Ars Nouveau's item tags.
package com.hollingsworth.arsnouveau.common.datagen;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ItemTagProvider {
    public static final TagKey<Item> MAGIC_FOOD = new TagKey<>(ResourceLocation.fromNamespaceAndPath("ars_nouveau", "magic_food"));
    public static final TagKey<Item> ARCHWOOD_LOG_TAG = new TagKey<>(ResourceLocation.fromNamespaceAndPath("ars_nouveau", "archwood_logs"));
}
