// Stand-in for the ad SDK's payload factory registry; no factory is registered.
package app.screens;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class PayloadFactoryRegistry {
    final Map<AdFeature, Set<AdPayloadFactory>> factories = new HashMap<>();
    AdPayloadFactory defaultFactory;
}
