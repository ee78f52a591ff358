/*
 * Two int constants, ON as 1 and OFF as 2; ALL lists both.
 */
package app.screens;

public final class Phase {
    public static final int OFF = 2;
    public static final int ON = 1;
    private static final int[] ALL = new int[]{1, 2};

    protected Phase() {
    }
}
