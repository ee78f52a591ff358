// Stand-in for the ad SDK's ad descriptor: ad type and scaling mode.
package app.screens;

class AdDescriptor {
    enum AdType {
        INTERSTITIAL
    }

    enum ScalingMode {
        CAN_UPSCALE
    }

    AdType adType;
    ScalingMode scalingMode;
}
