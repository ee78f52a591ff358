// Stand-in for the ad SDK's value listener.
package app.screens;

public interface ValueListener<T> {
    void onValue(T value);
}
