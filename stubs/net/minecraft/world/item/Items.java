// Stand-in for Minecraft's Items: only those the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item BLAZE_POWDER = register("blaze_powder");
    public static final Item ROTTEN_FLESH = register("rotten_flesh");
    public static final Item STRING = register("string");
    public static final Item GUNPOWDER = register("gunpowder");
    public static final Item SPIDER_EYE = register("spider_eye");
    public static final Item ENDER_PEARL = register("ender_pearl");
    public static final Item SLIME_BALL = register("slime_ball");
    public static final Item PHANTOM_MEMBRANE = register("phantom_membrane");
    public static final Item RABBIT_HIDE = register("rabbit_hide");
    public static final Item POTION = register("potion");
    public static final Item SPLASH_POTION = register("splash_potion");
    public static final Item LINGERING_POTION = register("lingering_potion");
    public static final Item GLASS_BOTTLE = register("glass_bottle");

    /**
     * Each item gets empty properties, so rotten flesh and spider eye are not food here, unlike in
     * Minecraft.
     */
    private static Item register(String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), new Item(new Item.Properties()));
    }
}
