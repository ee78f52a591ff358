// Stand-in for the ad SDK's task dispatcher: posts to the UI thread.
package app.screens;

final class Dispatcher {
    private Dispatcher() {
    }

    static void dispatch(Runnable task) {
        UiThread.handler.post(task);
    }
}
