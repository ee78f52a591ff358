// Stand-in for the ad SDK's task that renders a loaded ad controller (called RenderTask in
// FetchFinalizer): renders nothing.
package app.screens;

final class ControllerRenderTask implements Runnable {
    ControllerRenderTask(AdController controller, CreativeTypeParser creativeTypes) {
    }

    @Override
    public void run() {
    }
}
