// Stand-in for the ad SDK's settings bag; holds nothing.
package app.screens;

public class PropertyBag {
}
