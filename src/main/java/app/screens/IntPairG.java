/*
 * Two public int fields, primary and secondary, assigned from constructor arguments.
 */
package app.screens;

/**
 * A pair of integers.
 */
public final class IntPairG {

	public int primary = -1;
	public int secondary = -1;

	public IntPairG(int primary, int secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

}
