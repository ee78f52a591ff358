// Stand-in for the ad SDK's JavaScript session.
package app.screens;

public interface JsSession {
}
