package app.screens;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Responsible for carefully closing the ad
 */
public class AdCloser {
    private static final String logTag = AdCloser.class.getSimpleName();
    private final AdController adController;
    private final AtomicBoolean closing = new AtomicBoolean(false);
    private final Logger logger;

    public AdCloser(final AdController adController) {
        this(adController, new LoggerFactory());
    }

    private AdCloser(final AdController controller, final LoggerFactory loggerFactory) {
        this.adController = controller;
        final Logger newLogger = new Logger(new LogOutput());
        newLogger.output.setTag("AmazonMobileAds " + logTag);
        this.logger = newLogger;
    }

    /**
     * Checks whether the ad can close and closes it if possible.
     *
     * @return {@code true} if the {@link AdController}'s {@link ViewInfo} was updated to closed, and {@code false}
     * otherwise.
     */
    public final boolean tryClose() {
        final AtomicBoolean closed = new AtomicBoolean(false);
        logger.log(false, Logger.Level.DEBUG, "Ad is attempting to close.", null);

        // getAndSet lets only one caller into the close sequence at a time; an ad in READY_TO_LOAD
        // has nothing to close.
        if (!adController.state.equals(AdState.READY_TO_LOAD) && !closing.getAndSet(true)) {
            boolean updateView = false;
            boolean resetAd = false;

            // The checker is created lazily on the first close attempt and reused afterwards.
            if (adController.closeChecker == null) {
                adController.closeChecker = adController.new CloseChecker();
            }
            // 1: reset the ad and close the view, 0: close the view only
            switch (adController.closeChecker.check()) {
            // Falls through on purpose, so a reset also closes the view.
            case 1:
                resetAd = true;
            case 0:
                updateView = true;
                break;
            default:
                break;
            }

            if (updateView) {
                adController.updateView(new ViewInfo(ViewInfo.ViewState.CLOSED));
                closed.set(true);
            }
            // The reset runs only after the view has been marked closed.
            if (resetAd) {
                adController.resetAd();
            }

            // Clearing the flag lets later close attempts run.
            closing.set(false);
        }

        return closed.get();
    }
}
