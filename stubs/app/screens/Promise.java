// Stand-in for the ad SDK's promise: pending (0), resolved (1) or rejected (-1); callbacks run
// when it settles, or at once if it already has.
package app.screens;

import java.util.ArrayList;
import java.util.List;

public class Promise<T> {
    private int status;
    private T value;
    private final List<PromiseCallbacks.SuccessCallback> successCallbacks = new ArrayList<>();
    private final List<PromiseCallbacks.FailureCallback> failureCallbacks = new ArrayList<>();

    public void resolve(T result) {
        List<PromiseCallbacks.SuccessCallback> callbacks;
        synchronized (successCallbacks) {
            if (status != 0) return;
            status = 1;
            value = result;
            callbacks = new ArrayList<>(successCallbacks);
        }
        for (PromiseCallbacks.SuccessCallback callback : callbacks) callback.onSuccess(result);
    }

    public void reject() {
        List<PromiseCallbacks.FailureCallback> callbacks;
        synchronized (successCallbacks) {
            if (status != 0) return;
            status = -1;
            callbacks = new ArrayList<>(failureCallbacks);
        }
        for (PromiseCallbacks.FailureCallback callback : callbacks) callback.onFailure();
    }

    public void then(PromiseCallbacks.SuccessCallback onSuccess, PromiseCallbacks.FailureCallback onFailure) {
        int current;
        synchronized (successCallbacks) {
            current = status;
            if (current == 0) {
                successCallbacks.add(onSuccess);
                failureCallbacks.add(onFailure);
            }
        }
        if (current == 1) onSuccess.onSuccess(value);
        if (current == -1) onFailure.onFailure();
    }

    public int getStatus() {
        synchronized (successCallbacks) {
            return status;
        }
    }
}
