// Stand-in for the ad SDK's ad error.
package app.screens;

public class AdError {
    enum ErrorCode {
        INTERNAL_ERROR
    }

    AdError(ErrorCode code, String message) {
    }
}
