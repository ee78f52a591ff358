// Stand-in for the ad SDK's logger factory.
package app.screens;

public class LoggerFactory {
    public static Logger createLogger(String tag) {
        Logger logger = new Logger(new LogOutput());
        logger.output.setTag(tag);
        return logger;
    }
}
