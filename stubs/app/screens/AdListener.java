// Stand-in for the ad SDK's ad listener.
package app.screens;

public interface AdListener {
}
