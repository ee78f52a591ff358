// Stand-in for the ad SDK's ad loader: its slots (none) and its logger.
package app.screens;

import java.util.HashMap;
import java.util.Map;

class AdLoader {
    final Map<Integer, AdSlot> slots = new HashMap<>();
    final Logger logger = LoggerFactory.createLogger("AdLoader");
}
