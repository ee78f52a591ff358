// Stand-in for the ad SDK's downloaded ad data: its features, size and creative types.
package app.screens;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class AdData implements Iterable<AdFeature> {
    boolean renderable;
    final Set<AdFeature> features = new HashSet<>();
    int width;
    int height;
    CreativeTypeParser creativeTypes;

    @Override
    public Iterator<AdFeature> iterator() {
        return features.iterator();
    }
}
