// Stand-in for Minecraft's Holder: a direct holder, equal when its values are.
package net.minecraft.core;

public record Holder<T>(T value) {
}
