/*
 * Each constant turns an item stack into an amount of source by its own rule, and a result of 0
 * means the stack is not accepted. getSourceValue picks the rule by constant. baseSource enters
 * the agronomic, alchemical and vitalic rules, while the mycelial and volcanic rules ignore it,
 * which matches their base of 0.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

import com.hollingsworth.arsnouveau.common.datagen.BlockTagProvider;
import com.hollingsworth.arsnouveau.common.datagen.ItemTagProvider;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.Tags;

public enum SourceLinkType {
    AGRONOMIC("agronomic", 20),
    ALCHEMICAL("alchemical", 75),
    MYCELIAL("mycelial", 0),
    VOLCANIC("volcanic", 0),
    VITALIC("vitalic", 200);

    private final String serializedName;
    /**
     * Default amount for a type. Only the agronomic, alchemical and vitalic rules read it.
     */
    private final int baseSource;

    SourceLinkType(String serializedName, int baseSource) {
        this.serializedName = serializedName;
        this.baseSource = baseSource;
    }

    public String serializedName() {
        return serializedName;
    }

    public int getSourceValue(ItemStack stack) {
        return switch (this) {
            case AGRONOMIC -> getAgronomicValue(stack);
            case ALCHEMICAL -> getAlchemicalValue(stack);
            case MYCELIAL -> getMycelialValue(stack);
            case VOLCANIC -> getVolcanicValue(stack);
            case VITALIC -> isVitalicItem(stack) ? baseSource : 0;
        };
    }

    /**
     * Accepts crops, seeds, saplings and magic plants. Saplings are worth 50, everything else the
     * base 20, and a magic plant or magic sapling doubles the value. For example, a magic sapling
     * gives 100, a crop 20, and a magic non-sapling plant 40.
     */
    private int getAgronomicValue(ItemStack stack) {
        boolean cropOrSeed = stack.is(Tags.Items.CROPS) || stack.is(Tags.Items.SEEDS);
        boolean sapling = false;
        boolean magical = false;

        // Sapling and magic status come from the tags on the block's default state, so only block
        // items can have them.
        if (stack.getItem() instanceof BlockItem blockItem) {
            BlockState state = blockItem.getBlock().defaultBlockState();
            sapling = state.is(BlockTags.SAPLINGS);
            magical = state.is(BlockTagProvider.MAGIC_PLANTS) || state.is(BlockTagProvider.MAGIC_SAPLINGS);
        }

        if (!cropOrSeed && !sapling && !magical) {
            return 0;
        }

        int value = sapling ? 50 : baseSource;
        return magical ? value * 2 : value;
    }

    /**
     * Starts from the base 75. Each effect instance adds duration/50, amplifier×250 and 150. For
     * example, one effect of 3600 ticks at amplifier 0 gives 75+72+150 = 297.
     */
    private static int getAlchemicalValue(ItemStack stack) {
        PotionContents potion = stack.get(DataComponents.POTION_CONTENTS);
        if (potion == null) {
            return 0;
        }

        int source = ALCHEMICAL.baseSource;
        Set<MobEffect> effects = new HashSet<>();
        for (MobEffectInstance effect : potion.getAllEffects()) {
            source += effect.getDuration() / 50;
            source += effect.getAmplifier() * 250;
            source += 150;
            effects.add(effect.getEffect().value());
        }

        // A potion with no effects yields 0, not the base.
        if (effects.isEmpty()) {
            return 0;
        }
        // Two or more distinct effect types multiply the sum by 2.1 raised to the count,
        // truncated. For example, two amplifier-0 effects of 1800 ticks sum to 447, and 447×4.41
        // becomes 1971.
        if (effects.size() > 1) {
            return (int) (source * Math.pow(2.1D, effects.size()));
        }
        return source;
    }

    /**
     * Crops and seeds are excluded even when they are edible. Other food is worth 11 per nutrition
     * point plus 60 times saturation, truncated. For example, nutrition 4 with saturation 1.5
     * gives 44+90 = 134, and magic food turns this into 134×2.5+10 = 345.
     */
    private static int getMycelialValue(ItemStack stack) {
        if (stack.is(Tags.Items.CROPS) || stack.is(Tags.Items.SEEDS)) {
            return 0;
        }

        // The entity argument is null because the value does not depend on who eats the item.
        FoodProperties food = stack.getItem().getFoodProperties(stack, null);
        if (food == null) {
            return 0;
        }

        int source = 11 * food.nutrition() + (int) (60.0D * food.saturation());
        if (stack.is(ItemTagProvider.MAGIC_FOOD)) {
            source = (int) (source * 2.5F) + 10;
        }
        return source;
    }

    /**
     * Fire essence is a fixed 2000. Other items give their smelting burn time divided by 12; a
     * lava bucket's 20000 ticks, for example, gives 1666.
     */
    private static int getVolcanicValue(ItemStack stack) {
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (itemId.equals(ResourceLocation.fromNamespaceAndPath("ars_nouveau", "fire_essence"))) {
            return 2000;
        }

        int burnTime = stack.getBurnTime(RecipeType.SMELTING);
        int source = burnTime > 0 ? burnTime / 12 : 0;
        // The blazing archwood log is checked before the archwood tag, so it gets +100 instead of
        // +50.
        if (itemId.equals(ResourceLocation.fromNamespaceAndPath("ars_nouveau", "blazing_archwood_log"))) {
            source += 100;
        } else if (stack.is(ItemTagProvider.ARCHWOOD_LOG_TAG)) {
            source += 50;
        }
        if (stack.is(Items.BLAZE_POWDER)) {
            // Blaze powder is worth at least 300, whatever its burn time gives.
            source = Math.max(source, 300);
        }
        return source;
    }

    /**
     * Every listed mob drop is worth the flat base of 200, regardless of stack size or data.
     */
    private static boolean isVitalicItem(ItemStack stack) {
        return stack.is(Tags.Items.BONES)
                || stack.is(Tags.Items.FEATHERS)
                || stack.is(Tags.Items.LEATHERS)
                || stack.is(Items.ROTTEN_FLESH)
                || stack.is(Items.STRING)
                || stack.is(Items.GUNPOWDER)
                || stack.is(Items.SPIDER_EYE)
                || stack.is(Items.ENDER_PEARL)
                || stack.is(Items.SLIME_BALL)
                || stack.is(Items.PHANTOM_MEMBRANE)
                || stack.is(Items.RABBIT_HIDE);
    }
}
