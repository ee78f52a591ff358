// Stand-in for the ad SDK's service singletons (also called AdsRuntime, AdsSupport and
// ClientSingletons): flags at their defaults, the UI-thread helpers, a shared logger.
package app.screens;

public class AdsServices {
    static final Logger logger = LoggerFactory.createLogger("Ads");
    private static final Flags flags = new Flags();
    private static final ApiCompat apiCompat = new ApiCompat();

    static Flags getFlagStore() {
        return flags;
    }

    static Flags getFlagValues() {
        return flags;
    }

    static AdUtil getAdUtil() {
        return new AdUtil();
    }

    static ClientUtil getClientUtil() {
        return new ClientUtil();
    }

    static ClientUtil getHelper() {
        return new ClientUtil();
    }

    static ApiCompat getApiCompat() {
        return apiCompat;
    }

    static AdsWebViewFactory getWebViewProvider() {
        return new AdsWebViewFactory();
    }
}
