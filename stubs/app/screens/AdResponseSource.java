// Stand-in for the ad SDK's AdResponseSource: another name for AdResponseListener.
package app.screens;

public interface AdResponseSource extends AdResponseListener {
}
