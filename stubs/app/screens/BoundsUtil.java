// Stand-in for the engine's Intersector under the name BoundsUtil.
package app.screens;

public class BoundsUtil extends Intersector {
}
