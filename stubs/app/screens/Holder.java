// Stand-in for the ad SDK's mutable holder.
package app.screens;

final class Holder<T> {
    T value;
}
