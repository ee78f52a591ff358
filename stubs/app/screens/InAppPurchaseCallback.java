// Stand-in for the play-services in-app purchase callback.
package app.screens;

public interface InAppPurchaseCallback {
    void handleAdapter(PurchaseAdapter adapter);

    boolean isAvailable(String name);

    abstract class Stub implements InAppPurchaseCallback {
    }
}
