/*
 * Tests the potion jar upgrade, advancing time with whole-second ticks. A lasting potion in the
 * backpack is loaded into stored ticks and swapped for a glass bottle. Instant effects, potions
 * that differ from the stored one and loads past capacity are all refused. When a player wears the
 * backpack with auto-consume on, the stored effect is applied to them and stored time is spent.
 * Once the stored duration runs out, the upgrade stack loses its potion contents.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

import static org.junit.jupiter.api.Assertions.*;

import com.bridatix.arssophisticatedcompat.ModTestSupport;
import com.bridatix.arssophisticatedcompat.init.ModItems;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import org.junit.jupiter.api.Test;

class PotionJarTest {
    /**
     * Holders compare by value. SPEED is the lasting effect and HEALING is the instant one the jar
     * must refuse.
     */
    private static final Holder<MobEffect> SPEED = new Holder<>(new MobEffect("effect.minecraft.speed", false));
    private static final Holder<MobEffect> HEALING = new Holder<>(new MobEffect("effect.minecraft.instant_health", true));

    private final BackpackWrapper backpack = ModTestSupport.backpack(3, ModItems.POTION_JAR_UPGRADE.get());
    private final PotionJarUpgradeWrapper jar = backpack.getUpgradeHandler().getTypeWrappers(PotionJarUpgradeItem.TYPE).getFirst();
    private final InventoryHandler inventory = backpack.getInventoryHandler();
    private final ServerLevel level = new ServerLevel();

    /**
     * Wraps a single effect instance in the potion contents component. Duration is in ticks, so
     * 3600 is three minutes.
     */
    private static ItemStack potion(Item item, Holder<MobEffect> effect, int duration, int amplifier) {
        ItemStack potion = new ItemStack(item);
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(List.of(new MobEffectInstance(effect, duration, amplifier, false, true, true))));
        return potion;
    }

    @Test
    void loadsALastingPotionAndGivesBackABottle() {
        // Splash potions load too, and 3600 ticks fits under the 24000-tick capacity that the tab
        // shows as 20:00.
        inventory.setStackInSlot(0, potion(Items.SPLASH_POTION, SPEED, 3600, 0));
        ModTestSupport.tickSecond(backpack, null, level);

        assertEquals(3600, jar.getStoredDuration());
        assertTrue(inventory.getStackInSlot(0).is(Items.GLASS_BOTTLE));
    }

    @Test
    void refusesInstantMismatchedAndOverCapacityPotions() {
        inventory.setStackInSlot(0, potion(Items.POTION, HEALING, 1, 0));
        inventory.setStackInSlot(1, potion(Items.POTION, SPEED, 30000, 0));
        // Healing is refused, and 30000 ticks would exceed the 24000 capacity, so nothing loads.
        ModTestSupport.tickSecond(backpack, null, level);
        assertEquals(0, jar.getStoredDuration());

        // The lingering speed potion at amplifier 0 loads and becomes a bottle. The amplifier 1
        // speed potion put in the same slot differs from what is stored, so it stays a potion and
        // the total stays at 3600 rather than 7200.
        inventory.setStackInSlot(2, potion(Items.LINGERING_POTION, SPEED, 3600, 0));
        ModTestSupport.tickSecond(backpack, null, level);
        inventory.setStackInSlot(2, potion(Items.POTION, SPEED, 3600, 1));
        ModTestSupport.tickSecond(backpack, null, level);

        assertEquals(3600, jar.getStoredDuration());
        assertTrue(inventory.getStackInSlot(2).is(Items.POTION));
    }

    @Test
    void wornWithAutoConsumeItKeepsTheEffectsUp() {
        inventory.setStackInSlot(0, potion(Items.POTION, SPEED, 3600, 1));
        Player player = new Player();
        ModTestSupport.tickSecond(backpack, player, level);

        assertEquals(1, player.getEffect(SPEED).getAmplifier());
        // The player gets 240 ticks of the effect, yet only 20 ticks leave the jar: 3600 - 20 =
        // 3580, one second's worth per tick.
        assertEquals(240, player.getEffect(SPEED).getDuration());
        assertEquals(3580, jar.getStoredDuration());

        // The player already has 200 ticks of the same effect. With auto-consume off, the jar must
        // neither top it up nor spend any stored time.
        player.addEffect(new MobEffectInstance(SPEED, 200, 1, true, true, true));
        jar.setAutoConsume(false);
        ModTestSupport.tickSecond(backpack, player, level);
        assertEquals(200, player.getEffect(SPEED).getDuration());
        assertEquals(3580, jar.getStoredDuration());
    }

    @Test
    void clearsWhenSpent() {
        // 20 ticks is exactly one second's cost, so a single worn tick empties the jar and clears
        // its contents.
        inventory.setStackInSlot(0, potion(Items.POTION, SPEED, 20, 0));
        ModTestSupport.tickSecond(backpack, new Player(), level);

        assertEquals(0, jar.getStoredDuration());
        assertNull(jar.getUpgradeStack().get(DataComponents.POTION_CONTENTS));
    }
}
