// Stand-in for Ars Nouveau's block tags.
package com.hollingsworth.arsnouveau.common.datagen;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public final class BlockTagProvider {
    public static final TagKey<Block> MAGIC_PLANTS = new TagKey<>(ResourceLocation.fromNamespaceAndPath("ars_nouveau", "magic_plants"));
    public static final TagKey<Block> MAGIC_SAPLINGS = new TagKey<>(ResourceLocation.fromNamespaceAndPath("ars_nouveau", "magic_saplings"));
}
