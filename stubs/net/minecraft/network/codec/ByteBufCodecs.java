// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

/**
 * Both codecs have empty bodies here, unlike Minecraft's, which write and read their values.
 */
public interface ByteBufCodecs {
    StreamCodec<Object, Integer> VAR_INT = new StreamCodec<>() {
    };
    StreamCodec<Object, Boolean> BOOL = new StreamCodec<>() {
    };
}
