// Stand-in for the ad SDK's device identifiers: there are none, the value stays null.
package app.screens;

public class IdentifierValue {
    String sha1Udid;

    void load() {
    }
}
