// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffect {
    private final String descriptionId;
    private final boolean instantenous;

    /**
     * This takes the id and the instant flag directly, unlike Minecraft's constructor, which takes
     * a category and a colour.
     */
    public MobEffect(String descriptionId, boolean instantenous) {
        this.descriptionId = descriptionId;
        this.instantenous = instantenous;
    }

    public boolean isInstantenous() {
        return instantenous;
    }

    public Component getDisplayName() {
        return Component.translatable(descriptionId);
    }
}
