// Stand-in for the engine's Intersector under the name Collision.
package app.screens;

public class Collision extends Intersector {
}
