// Stand-in for the ad SDK's stream file: a LocalFile.
package app.screens;

public class StreamFile extends LocalFile {
}
