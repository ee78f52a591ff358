// Stand-in for the ad SDK's native ad data.
package app.screens;

class NativeData {
}
