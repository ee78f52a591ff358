// Stand-in for the ad SDK's logger: formats a message and hands it to its LogOutput, which writes
// it to android.util.Log. Logger.LogLevel is another name for Logger.Level.
package app.screens;

import android.util.Log;

public class Logger {
    public enum Level {
        DEBUG(Log.DEBUG), WARN(Log.WARN), ERROR(Log.ERROR);

        final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    /** The same levels under the name some callers use. */
    public interface LogLevel {
        Level ERROR = Level.ERROR;
    }

    /** One output; the three names are the ones the callers use. */
    public final LogOutput output;
    public final LogOutput handler;
    public final LogOutput sink;

    public Logger(LogOutput output) {
        this.output = output;
        this.handler = output;
        this.sink = output;
    }

    /** The first argument is ignored here. */
    public void log(boolean remote, Level level, String format, Object[] args) {
        log(level, format, args);
    }

    public void log(Level level, String format, Object[] args) {
        output.write(level.priority, args == null ? format : String.format(format, args), null);
    }

    public void error(String message) {
        log(Level.ERROR, message, null);
    }

    public void warn(String message, Throwable error) {
        output.write(Level.WARN.priority, message, error);
    }
}
