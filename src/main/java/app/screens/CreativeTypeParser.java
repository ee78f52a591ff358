package app.screens;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parses a JSON array of creative type codes.
 */
public class CreativeTypeParser {
    /**
     * Known creative types.
     */
    public static enum CreativeType {

        /** An image banner. */
        IMAGE_BANNER("Image Banner"),

        /** MRAID 1.0. */
        MRAID_1("MRAID 1.0"),

        /** MRAID 2.0. */
        MRAID_2("MRAID 2.0"),

        /** Interstitial. */
        INTERSTITIAL("Interstitial", "i"),

        /** Modeless interstitial. */
        MODELESS_INTERSTITIAL("Modeless Interstitial", "mi");

        /** The label representing this creative type. */
        private final String label;

        /** The short alias of this creative type. */
        private final String alias;

        /**
         * CreativeType constructor without an alias.
         *
         * @param label
         *            The label used to represent this creative type.
         */
        private CreativeType(final String label) {
            // Types built without an alias keep a null alias; only INTERSTITIAL and
            // MODELESS_INTERSTITIAL have one.
            this(label, null);
        }

        /**
         * Creative type alias constructor.
         *
         * @param label
         *            The label used to represent this creative type.
         * @param alias
         *            The short alias of this creative type.
         */
        private CreativeType(final String label, final String alias) {
            this.label = label;
            this.alias = alias;
        }

        @Override
        public final String toString() {
            // Returns the display label, not the constant name; MRAID_2 prints as "MRAID 2.0".
            return this.label;
        }
    }

    /**
     * The logger for this class.
     */
    private final Logger logger;
    private static final String TAG = CreativeTypeParser.class.getSimpleName();

    /** Whether a video was found in the creative type list. */
    private boolean video;

    /** Whether a banner was found in the creative type list. */
    private boolean banner;

    /** Whether an expandable was found in the creative type list. */
    private boolean expandable;

    /** The creative type determined from the creative type list. */
    private CreativeType creativeType;

    /**
     * Constructor for the CreativeTypeParser. Takes in an array of all the creative types, then
     * determines what features were found.
     *
     * @param types
     *            The array of creative types which need to be parsed.
     */
    CreativeTypeParser(final JSONArray types) {
        this(types, new LoggerFactory());
    }

    /**
     * Constructor for the CreativeTypeParser which accepts a LoggerFactory parameter.
     *
     * @param types
     *            The array of creative types which need to be parsed.
     * @param loggerFactory
     *            The logger factory.
     */
    private CreativeTypeParser(final JSONArray types, final LoggerFactory loggerFactory) {
        super();

        video = false;
        banner = false;
        expandable = false;
        final Logger logger = new Logger(new LogOutput());
        logger.output.setTag("AmazonMobileAds " + TAG);
        this.logger = logger;

        // A null array leaves all three flags false and creativeType null.
        if (types != null) {
            // Codes are read in order; when several codes set the creative type, the last one
            // wins.
            for (int index = 0; index < types.length(); index++) {
                // An element that is not an int is logged and skipped, and parsing continues with
                // the next element.
                try {
                    switch (types.getInt(index)) {
                        // Two codes both set banner, and the next pair both set video; any code
                        // not listed is ignored.
                        case 1001 :
                            // Fall through
                        case 1002 :
                            banner = true;
                            break;
                        case 1003 :
                            // Fall through
                        case 1004 :
                            video = true;
                            break;
                        case 1007 :
                            creativeType = CreativeType.IMAGE_BANNER;
                            break;
                        case 1008 :
                            creativeType = CreativeType.INTERSTITIAL;
                            break;
                        case 1014 :
                            expandable = true;
                            break;
                        case 1016 :
                            creativeType = CreativeType.MRAID_1;
                            break;
                        case 1017 :
                            creativeType = CreativeType.MRAID_2;
                            break;
                        default :
                            break;
                    }
                } catch (final JSONException e) {
                    final Object[] arguments = {e.getMessage()};
                    logger.log(Logger.LogLevel.ERROR, "Unable to parse creative type: %s", arguments);
                }
            }
        }
    }

}
