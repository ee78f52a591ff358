// Stand-in for the ad SDK's Parameters: another name for AdRequest (for ParameterKey).
package app.screens;

public class Parameters extends AdRequest {
}
