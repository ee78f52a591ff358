// Stand-in for the ad SDK's mediation targeting interface.
package app.screens;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface MediationTargeting {
    Date getBirthday();

    int getGender();

    Set<String> getKeywords();

    Location getLocation();

    int getAgeRestriction();

    boolean isForChildren();

    boolean isManualImpression();
}
