// Stand-in for the ad SDK's ClientSingletons: another name for AdsServices.
package app.screens;

public class ClientSingletons extends AdsServices {
}
