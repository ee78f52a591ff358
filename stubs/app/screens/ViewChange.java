// Stand-in for the ad SDK's view change, built from a controller.
package app.screens;

class ViewChange {
    ViewChange(AdController controller) {
    }
}
