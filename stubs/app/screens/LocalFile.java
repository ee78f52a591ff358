// Stand-in for the ad SDK's file wrapper.
package app.screens;

import java.io.File;

public class LocalFile {
    File file;

    void setFile(File file) {
        this.file = file;
    }
}
