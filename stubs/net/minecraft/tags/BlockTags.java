// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /**
     * This tag holds no blocks until the host adds them, unlike Minecraft's, which loads its
     * members from data.
     */
    public static final TagKey<Block> SAPLINGS = new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "saplings"));
}
