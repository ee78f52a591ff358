// Stand-in for the ad SDK's ad request: only its parameter key (Parameters.ParameterKey is the
// same type).
package app.screens;

public class AdRequest {
    static class ParameterKey {
        AdRequestContext request;
    }
}
