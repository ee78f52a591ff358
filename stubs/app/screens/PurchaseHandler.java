// Stand-in for the ad SDK's purchase handler.
package app.screens;

public interface PurchaseHandler {
}
