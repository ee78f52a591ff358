// Stand-in for the ad SDK's service provider; provides nothing.
package app.screens;

public class ServiceProvider {
}
