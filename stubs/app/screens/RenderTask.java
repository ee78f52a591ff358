// Stand-in for the ad SDK's render task (the ad web view's; FetchFinalizer's is
// ControllerRenderTask).
package app.screens;

interface RenderTask {
    Object render();

    void stop();
}
