// Stand-in for the ad SDK's web view configuration; holds nothing.
package app.screens;

public class WebViewConfig {
}
