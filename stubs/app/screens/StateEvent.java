// Stand-in for the ad SDK's view state event.
package app.screens;

class StateEvent {
}
