// Stand-in for the ad SDK's AdsSupport: another name for AdsServices.
package app.screens;

public class AdsSupport extends AdsServices {
}
