// Stand-in for Minecraft's StreamCodec: names how a value is synced over the network.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
}
