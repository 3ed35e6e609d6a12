// Stand-in for Minecraft's PotionContents: the effects a potion gives.
package net.minecraft.world.item.alchemy;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(List<MobEffectInstance> customEffects) {
    public static final PotionContents EMPTY = new PotionContents(List.of());

    /**
     * Gives only the custom effects; Minecraft also includes the base potion's effects.
     */
    public Iterable<MobEffectInstance> getAllEffects() {
        return customEffects;
    }

    public void forEachEffect(Consumer<MobEffectInstance> action) {
        customEffects.forEach(action);
    }

    public boolean hasEffects() {
        return !customEffects.isEmpty();
    }
}
