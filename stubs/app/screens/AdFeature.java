// Stand-in for the ad SDK's ad features.
package app.screens;

enum AdFeature {
    REQUIRES_TRANSPARENCY
}
