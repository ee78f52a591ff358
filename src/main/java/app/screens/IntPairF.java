/*
 * Mutable holder for two public ints, both set by the only constructor.
 */
package app.screens;

/**
 * A pair of integers.
 */
public final class IntPairF {

	public int primary = -1;
	public int secondary = -1;

	public IntPairF(int primary, int secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

}
