// Stand-in for NeoForge's common tags.
package net.neoforged.neoforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class Tags {
    public static final class Items {
        public static final TagKey<Item> CROPS = tag("crops");
        public static final TagKey<Item> SEEDS = tag("seeds");
        public static final TagKey<Item> BONES = tag("bones");
        public static final TagKey<Item> FEATHERS = tag("feathers");
        public static final TagKey<Item> LEATHERS = tag("leathers");

        /**
         * Tags here hold nothing until the host adds items, unlike NeoForge's, which take their
         * members from loaded data.
         */
        private static TagKey<Item> tag(String name) {
            return new TagKey<>(ResourceLocation.fromNamespaceAndPath("c", name));
        }
    }
}
