// Stand-in for Minecraft's Item, with the properties the mod reads (fuel burn time is given by the host here).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) {
        return properties.food;
    }

    public static class Properties {
        FoodProperties food;
        int durability;
        Item craftRemainder;
        int burnTime;

        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }

        /**
         * Only records the durability, whereas Minecraft's durability also limits the stack size
         * to one.
         */
        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }

        public Properties craftRemainder(Item craftRemainder) {
            this.craftRemainder = craftRemainder;
            return this;
        }

        public Properties burnTime(int burnTime) {
            this.burnTime = burnTime;
            return this;
        }
    }
}
