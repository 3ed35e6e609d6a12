// Stand-in for Mojang's DataFixerUpper Codec: names how a value is saved.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
    };
    Codec<Boolean> BOOL = new Codec<>() {
    };
}
