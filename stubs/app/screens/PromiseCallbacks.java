// Stand-in for the ad SDK's promise callbacks.
package app.screens;

final class PromiseCallbacks {
    private PromiseCallbacks() {
    }

    interface SuccessCallback {
        void onSuccess(Object value);
    }

    interface FailureCallback {
        void onFailure();
    }

    static final class IgnoreFailure implements FailureCallback {
        @Override
        public void onFailure() {
        }
    }
}
