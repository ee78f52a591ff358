// Stand-in for the ad SDK's purchase adapter wrapper.
package app.screens;

final class PurchaseAdapterWrapper {
    PurchaseAdapterWrapper(PurchaseAdapter wrapped) {
    }
}
