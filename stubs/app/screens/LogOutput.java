// Stand-in for the ad SDK's log output (also called LogSink and LogHandler): writes tagged lines to
// android.util.Log.
package app.screens;

import android.util.Log;

public class LogOutput {
    private String tag = "";

    public void setTag(String tag) {
        this.tag = tag;
    }

    void write(int priority, String message, Throwable error) {
        Log.println(priority, tag, error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
