/*
 * Registers four data component types under the mod's id through a NeoForge deferred register, so
 * each type is built only when the register fires and not when this class loads. Three components
 * hold an int and one holds a boolean. Each is saved with the item stack and sent to clients as a
 * varint or a boolean. The COMPONENTS register has to be attached to the mod event bus before any
 * of these holders can be resolved.
 */
package com.bridatix.arssophisticatedcompat.init;

import com.bridatix.arssophisticatedcompat.ArsSophisticatedCompat;
import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModDataComponents {
    /**
     * Every entry below is added to this register, and each one's id is the mod id as namespace
     * plus the path it is given.
     */
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, ArsSophisticatedCompat.MOD_ID);

    /**
     * The holder resolves only after the register has fired, so calling get() on it during class
     * loading fails. Its id is the mod namespace with the path source.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> SOURCE = COMPONENTS.register("source",
            () -> DataComponentType.<Integer>builder().persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT).build());
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> TRANSFER_MODE = COMPONENTS.register("transfer_mode",
            () -> DataComponentType.<Integer>builder().persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT).build());
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> POTION_DURATION = COMPONENTS.register("potion_duration",
            () -> DataComponentType.<Integer>builder().persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT).build());
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> AUTO_CONSUME = COMPONENTS.register("auto_consume",
            () -> DataComponentType.<Boolean>builder().persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL).build());

    /**
     * The class holds nothing but static registrations and is never instantiated.
     */
    private ModDataComponents() {
    }
}
