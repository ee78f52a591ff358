// Stand-in for the ad SDK's request context.
package app.screens;

public class AdRequestContext {
    RequestData requestData;

    static class RequestData {
        AppContext appContext;
        String adId;
    }
}
