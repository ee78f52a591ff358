// Stand-in for the play-services purchase adapter.
package app.screens;

public interface PurchaseAdapter {
}
