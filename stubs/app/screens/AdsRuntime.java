// Stand-in for the ad SDK's AdsRuntime: another name for AdsServices.
package app.screens;

public class AdsRuntime extends AdsServices {
}
