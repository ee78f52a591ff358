// Stand-in for the ad SDK's ad event listener.
package app.screens;

public interface AdEventListener {
}
