/*
 * Keeps a potion in the upgrade stack as two data components: its potion contents and a stored
 * tick count. The stored count is capped by a capacity that the upgrade item computes from the
 * storage. Every 20 game ticks on the server, tick first pulls at most one potion from the storage
 * inventory into that reserve and hands back a glass bottle. Then, if auto-consume is on and the
 * holder is a living entity, it tops up the holder's effects from the reserve. Every change to the
 * duration goes through setStoredDuration, which clamps the value and clears both components at
 * zero, so contents exist only while ticks remain.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

import com.bridatix.arssophisticatedcompat.init.ModDataComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IStackableContentsUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

public class PotionJarUpgradeWrapper
        extends UpgradeWrapperBase<PotionJarUpgradeWrapper, PotionJarUpgradeItem>
        implements ITickableUpgrade, IStackableContentsUpgrade {

    /**
     * Longest duration, in ticks, given to a refreshed effect. It is 240 ticks, which is 12
     * seconds.
     */
    private static final int REFRESH_DURATION = 240;
    /**
     * An effect at the stored amplifier is refreshed once its remaining time falls to this. One
     * applied at 240 reaches 220 after one 20-tick interval, so the refresh repeats every interval
     * while the reserve lasts.
     */
    private static final int REFRESH_THRESHOLD = 220;

    protected PotionJarUpgradeWrapper(IStorageWrapper storageWrapper, ItemStack upgrade,
                                      Consumer<ItemStack> upgradeSaveHandler) {
        super(storageWrapper, upgrade, upgradeSaveHandler);
    }

    public PotionContents getPotionContents() {
        return upgrade.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
    }

    public int getStoredDuration() {
        return upgrade.getOrDefault(ModDataComponents.POTION_DURATION, 0);
    }

    public int getCapacityTicks() {
        return upgradeItem.getCapacityTicks(storageWrapper);
    }

    public double getStackMultiplier() {
        return upgradeItem.getStackMultiplier(storageWrapper);
    }

    public boolean isAutoConsume() {
        // An upgrade without the component counts as auto-consume on.
        return upgrade.getOrDefault(ModDataComponents.AUTO_CONSUME, true);
    }

    public void setAutoConsume(boolean autoConsume) {
        upgrade.set(ModDataComponents.AUTO_CONSUME, autoConsume);
        save();
    }

    /**
     * Smallest multiplier whose capacity still holds the stored ticks: stored duration divided by
     * the base capacity, rounded up, and never below 1. For example, a duration of 2.5 times the
     * base gives 3, and an empty jar gives 1.
     */
    public int getMinimumMultiplierRequired() {
        return Math.max(1, (int) Math.ceil(getStoredDuration() / (double) PotionJarUpgradeItem.BASE_CAPACITY_TICKS));
    }

    @Override
    public void tick(Entity entity, Level level, BlockPos pos) {
        // Returns unless this is the server, game time is a multiple of 20, and the upgrade is
        // enabled. The once-per-20-ticks timing is what the flat 20-tick deduction in
        // maintainEffects relies on.
        if (level.isClientSide() || level.getGameTime() % 20 != 0 || !isEnabled()) {
            return;
        }

        // Loading runs even when the holder is not a living entity, so a jar still fills while it
        // is not consuming.
        loadPotionFromBackpack(level, pos);

        if (entity instanceof LivingEntity livingEntity && isAutoConsume() && getStoredDuration() > 0) {
            maintainEffects(livingEntity);
        }
    }

    private void loadPotionFromBackpack(Level level, BlockPos pos) {
        var inventory = storageWrapper.getInventoryHandler();
        // Slots are scanned in order, and the method returns after the first potion it loads, so a
        // single run absorbs at most one potion.
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            if (!isPotionItem(stack)) {
                continue;
            }

            PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
            int potionDuration = getStorableDuration(contents);
            // Skips potions with no contents, with no storable duration (no effects, or an instant
            // effect), with effects that differ from the stored ones, or whose ticks would push
            // the total past capacity.
            if (contents == null || potionDuration <= 0 || !canMix(contents) || getStoredDuration() + potionDuration > getCapacityTicks()) {
                continue;
            }

            // The extraction is real, not simulated. If nothing comes out, the slot is passed over
            // and nothing is stored.
            ItemStack consumed = inventory.extractItem(slot, 1, false);
            if (consumed.isEmpty()) {
                continue;
            }

            // Contents are copied only into an empty jar. A matching potion leaves the existing
            // contents and only adds its ticks.
            if (getStoredDuration() == 0) {
                upgrade.set(DataComponents.POTION_CONTENTS, contents);
            }

            setStoredDuration(getStoredDuration() + potionDuration);
            returnBottle(inventory, level, pos);
            return;
        }
    }

    private boolean canMix(PotionContents contents) {
        // An empty jar accepts any storable potion. A filled one accepts only a potion with the
        // same effect profile.
        return getStoredDuration() == 0 || hasSameEffectProfile(getPotionContents(), contents);
    }

    private static boolean isPotionItem(ItemStack stack) {
        return stack.is(Items.POTION) || stack.is(Items.SPLASH_POTION) || stack.is(Items.LINGERING_POTION);
    }

    private static boolean hasSameEffectProfile(PotionContents first, PotionContents second) {
        List<MobEffectInstance> firstEffects = new ArrayList<>();
        List<MobEffectInstance> secondEffects = new ArrayList<>();
        first.forEachEffect(firstEffects::add);
        second.forEachEffect(secondEffects::add);
        if (firstEffects.size() != secondEffects.size()) {
            return false;
        }
        for (MobEffectInstance firstEffect : firstEffects) {
            boolean foundMatchingEffect = secondEffects.stream().anyMatch(secondEffect -> firstEffect.getEffect().equals(secondEffect.getEffect())
                    && firstEffect.getAmplifier() == secondEffect.getAmplifier()
                    && firstEffect.isAmbient() == secondEffect.isAmbient()
                    && firstEffect.isVisible() == secondEffect.isVisible()
                    && firstEffect.showIcon() == secondEffect.showIcon());
            if (!foundMatchingEffect) {
                return false;
            }
        }
        return true;
    }

    /**
     * The ticks a potion adds are its shortest effect duration. For example, effects of 3600 and
     * 1800 ticks store 1800. Any instant effect, or any effect with zero or negative duration,
     * makes the whole potion worth 0.
     */
    private static int getStorableDuration(PotionContents contents) {
        if (contents == null || !contents.hasEffects()) {
            return 0;
        }

        int shortestDuration = Integer.MAX_VALUE;
        for (MobEffectInstance effect : contents.getAllEffects()) {
            if (effect.getEffect().value().isInstantenous() || effect.getDuration() <= 0) {
                return 0;
            }
            shortestDuration = Math.min(shortestDuration, effect.getDuration());
        }
        // Guards the case where no effect was iterated, so the sentinel is never stored.
        return shortestDuration == Integer.MAX_VALUE ? 0 : shortestDuration;
    }

    /**
     * Nothing happens unless at least one stored effect needs refreshing. When one does, every
     * effect that needs it is reapplied as ambient, and the reserve drops by a flat 20 ticks
     * however many effects were applied.
     */
    private void maintainEffects(LivingEntity livingEntity) {
        List<MobEffectInstance> effects = new ArrayList<>();
        getPotionContents().forEachEffect(effects::add);
        boolean needsPotion = effects.stream().anyMatch(candidate -> shouldMaintain(livingEntity, candidate));

        if (!needsPotion) {
            return;
        }

        // Gives the stored ticks plus one interval, capped at 240. For example, 100 stored gives
        // 120, and 5000 stored gives 240.
        int appliedDuration = Math.min(REFRESH_DURATION, getStoredDuration() + 20);
        for (MobEffectInstance effect : effects) {
            if (shouldMaintain(livingEntity, effect)) {
                livingEntity.addEffect(new MobEffectInstance(effect.getEffect(), appliedDuration, effect.getAmplifier(),
                        true, effect.isVisible(), effect.showIcon()));
            }
        }
        // Deducts the 20 ticks that pass before the next run. Reaching zero clears the jar through
        // setStoredDuration.
        setStoredDuration(getStoredDuration() - 20);
    }

    /**
     * Refresh when the entity lacks the effect, has it at a lower amplifier, or has it at the same
     * amplifier with 220 ticks or fewer left. A stronger current effect is left untouched.
     */
    private static boolean shouldMaintain(LivingEntity livingEntity, MobEffectInstance storedEffect) {
        MobEffectInstance current = livingEntity.getEffect(storedEffect.getEffect());
        return current == null
                || current.getAmplifier() < storedEffect.getAmplifier()
                || current.getAmplifier() == storedEffect.getAmplifier() && current.getDuration() <= REFRESH_THRESHOLD;
    }

    private void setStoredDuration(int duration) {
        // Keeps the value within 0 and the current capacity, so a capacity that has shrunk cuts
        // the stored ticks down to it.
        int clamped = Math.clamp(duration, 0, getCapacityTicks());
        if (clamped <= 0) {
            upgrade.remove(ModDataComponents.POTION_DURATION);
            upgrade.remove(DataComponents.POTION_CONTENTS);
        } else {
            upgrade.set(ModDataComponents.POTION_DURATION, clamped);
        }
        save();
    }

    private static void returnBottle(InventoryHandler inventory, Level level, BlockPos pos) {
        // The bottle goes into the inventory first. Anything that does not fit is dropped as an
        // item entity centred one block above pos.
        ItemStack remainder = inventory.insertItem(new ItemStack(Items.GLASS_BOTTLE), false);
        if (!remainder.isEmpty()) {
            level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D, remainder));
        }
    }
}
