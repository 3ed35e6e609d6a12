/*
 * Transfer directions for the Source upgrade; unknown ordinals decode to BOTH.
 */
package com.bridatix.arssophisticatedcompat.upgrade;

public enum SourceTransferMode {
	INPUT,
	BOTH,
	OUTPUT;

	public static SourceTransferMode fromOrdinal(int ordinal) {
		return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : BOTH;
	}
}
