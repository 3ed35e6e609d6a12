package com.bridatix.arssophisticatedcompat.upgrade;

import static org.junit.jupiter.api.Assertions.*;

import com.bridatix.arssophisticatedcompat.ModTestSupport;
import com.bridatix.arssophisticatedcompat.init.ModItems;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;
import com.hollingsworth.arsnouveau.common.datagen.BlockTagProvider;
import com.hollingsworth.arsnouveau.common.datagen.ItemTagProvider;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.Tags;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import org.junit.jupiter.api.Test;

/**
 * The vitalic link turns one tagged bone a second into Source. It fills the storage upgrade first
 * and Source jars in range after that.
 */
class SourceLinkTest {
    private static final Item BONE = ModTestSupport.item("bone", new Item.Properties());
    /**
     * The bottle is this item's crafting remainder, handed back when the item is used up.
     */
    private static final Item BONE_IN_BOTTLE = ModTestSupport.item("bone_in_bottle", new Item.Properties().craftRemainder(Items.GLASS_BOTTLE));

    static {
        Tags.Items.BONES.add(BONE);
        Tags.Items.BONES.add(BONE_IN_BOTTLE);
    }

    private final BackpackWrapper backpack = ModTestSupport.backpack(3, ModItems.SOURCE_STORAGE_UPGRADE.get(), ModItems.VITALIC_SOURCELINK_UPGRADE.get());
    private final SourceStorageUpgradeWrapper storage = backpack.getUpgradeHandler().getTypeWrappers(SourceStorageUpgradeItem.TYPE).getFirst();
    private final ServerLevel level = new ServerLevel();

    private int bonesLeft() {
        return backpack.getInventoryHandler().getStackInSlot(0).getCount();
    }

    @Test
    void onceASecondOneItemBecomesSource() {
        backpack.getInventoryHandler().insertItem(new ItemStack(BONE, 5), false);
        // Only this first tick converts anything: one bone gives 200 Source.
        ModTestSupport.tickSecond(backpack, null, level);
        // Half a second later is not a whole second, so nothing converts.
        level.setGameTime(level.getGameTime() + 10);
        backpack.tick(null, level, ModTestSupport.POS);
        // A client level converts nothing, even though this tick falls on a whole second.
        ModTestSupport.tickSecond(backpack, null, new Level(true));

        assertEquals(200, storage.getSource());
        assertEquals(4, bonesLeft());
    }

    @Test
    void fillsStorageFirstThenJarsInRangeAndWaitsForRoom() {
        backpack.getInventoryHandler().insertItem(new ItemStack(BONE, 5), false);
        storage.setSource(9900);
        // Six blocks away on one axis is out of range. Yet the jar at (5,-5,5), about 8.7 blocks
        // off, is in range, so the range is a box of 5 on each axis.
        SourceJarTile farJar = new SourceJarTile(ModTestSupport.POS.offset(6, 0, 0));
        level.setBlockEntity(farJar);
        ModTestSupport.tickSecond(backpack, null, level);
        // The storage has room for only 100 and no jar is in reach, so the 200-Source bone waits
        // rather than losing Source.
        assertEquals(5, bonesLeft());

        SourceJarTile jar = new SourceJarTile(ModTestSupport.POS.offset(5, -5, 5));
        level.setBlockEntity(jar);
        ModTestSupport.tickSecond(backpack, null, level);
        assertEquals(4, bonesLeft());
        // 9,900 plus 200: 100 tops the storage up to 10,000 and the other 100 goes to the jar.
        assertEquals(10000, storage.getSource());
        assertEquals(100, jar.getSource());
        assertEquals(0, farJar.getSource());
    }

    @Test
    void craftingRemainderGoesBackOrDrops() {
        backpack.getInventoryHandler().insertItem(new ItemStack(BONE_IN_BOTTLE, 2), false);
        ModTestSupport.tickSecond(backpack, null, level);
        // The bones stay stacked in slot 0, so the bottle goes to the free slot 1.
        assertTrue(backpack.getInventoryHandler().getStackInSlot(1).is(Items.GLASS_BOTTLE));

        // The one slot still holds the second bone, so the bottle has no room and drops into the
        // level.
        BackpackWrapper full = ModTestSupport.backpack(1, ModItems.SOURCE_STORAGE_UPGRADE.get(), ModItems.VITALIC_SOURCELINK_UPGRADE.get());
        full.getInventoryHandler().insertItem(new ItemStack(BONE_IN_BOTTLE, 2), false);
        ModTestSupport.tickSecond(full, null, level);
        assertEquals(1, full.getInventoryHandler().getStackInSlot(0).getCount());
        assertTrue(((ItemEntity) level.getEntities().getFirst()).getItem().is(Items.GLASS_BOTTLE));
    }

    private static int value(SourceLinkType type, Item item) {
        return type.getSourceValue(new ItemStack(item));
    }

    @Test
    void eachTypeValuesItsOwnItems() {
        Block sapling = new Block();
        BlockTags.SAPLINGS.add(sapling);
        BlockTagProvider.MAGIC_SAPLINGS.add(sapling);
        Item wheat = ModTestSupport.item("wheat", new Item.Properties().food(new FoodProperties(1, 0.5F)));
        Tags.Items.CROPS.add(wheat);
        assertEquals(100, value(SourceLinkType.AGRONOMIC, new BlockItem(sapling, new Item.Properties())));
        assertEquals(20, value(SourceLinkType.AGRONOMIC, wheat));

        Holder<MobEffect> speed = new Holder<>(new MobEffect("effect.minecraft.speed", false));
        ItemStack potion = new ItemStack(Items.POTION);
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(List.of(new MobEffectInstance(speed, 3600, 1, false, true, true))));
        assertEquals(75 + 72 + 250 + 150, SourceLinkType.ALCHEMICAL.getSourceValue(potion));
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(List.of(new MobEffectInstance(speed, 0, 0, false, true, true),
                new MobEffectInstance(new Holder<>(new MobEffect("effect.minecraft.strength", false)), 0, 0, false, true, true))));
        assertEquals(1653, SourceLinkType.ALCHEMICAL.getSourceValue(potion));

        Item bread = ModTestSupport.item("bread", new Item.Properties().food(new FoodProperties(5, 0.6F)));
        assertEquals(55 + 36, value(SourceLinkType.MYCELIAL, bread));
        ItemTagProvider.MAGIC_FOOD.add(bread);
        // Tagging bread as magic food raises its value from 91 to 237.
        assertEquals(237, value(SourceLinkType.MYCELIAL, bread));
        // Wheat is edible but worth nothing to the mycelial link.
        assertEquals(0, value(SourceLinkType.MYCELIAL, wheat));

        Item coal = ModTestSupport.item("coal", new Item.Properties().burnTime(1600));
        Item log = ModTestSupport.item("archwood_log", new Item.Properties().burnTime(300));
        ItemTagProvider.ARCHWOOD_LOG_TAG.add(log);
        // Registered under the ars_nouveau namespace, which is the id the volcanic link looks for.
        Item fireEssence = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("ars_nouveau", "fire_essence"), new Item(new Item.Properties()));
        assertEquals(133, value(SourceLinkType.VOLCANIC, coal));
        assertEquals(75, value(SourceLinkType.VOLCANIC, log));
        assertEquals(2000, value(SourceLinkType.VOLCANIC, fireEssence));
        assertEquals(300, value(SourceLinkType.VOLCANIC, Items.BLAZE_POWDER));

        assertEquals(200, value(SourceLinkType.VITALIC, Items.STRING));
        assertEquals(0, value(SourceLinkType.VITALIC, coal));
    }
}
