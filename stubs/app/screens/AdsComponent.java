// Stand-in for the ad SDKs' component marker annotation.
package app.screens;

@interface AdsComponent {
}
