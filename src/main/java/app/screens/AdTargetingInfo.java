/*
 * Holds the targeting values for one request and serves them through the MediationTargeting
 * getters: birthday, gender, keywords, location, a children flag, an age restriction and a
 * manual-impression flag. Every field is final and set once in the constructor, and each getter
 * returns its field unchanged.
 */
package app.screens;

import android.location.Location;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

@AdsComponent
public final class AdTargetingInfo implements MediationTargeting {
	private final Date birthday;
	private final int gender;
	private final Set<String> keywords;
	private final Location location;
	private final boolean forChildren;
	private final int ageRestriction;
	private final boolean manualImpression;

	/**
	 * No argument is checked, so nulls and out-of-range numbers pass straight through to the
	 * getters.
	 */
	public AdTargetingInfo(Date birthday, int gender, HashSet keywords,
			Location location, boolean forChildren, int ageRestriction,
			boolean manualImpression) {
		this.birthday = birthday;
		this.gender = gender;
		// The caller's set is stored by reference, so changes the caller makes later show through
		// getKeywords.
		this.keywords = keywords;
		this.location = location;
		this.forChildren = forChildren;
		this.ageRestriction = ageRestriction;
		this.manualImpression = manualImpression;
	}

	@Override
	public final Date getBirthday() {
		return birthday;
	}

	@Override
	public final int getGender() {
		return gender;
	}

	@Override
	public final Set<String> getKeywords() {
		return keywords;
	}

	@Override
	public final Location getLocation() {
		return location;
	}

	@Override
	public final int getAgeRestriction() {
		return ageRestriction;
	}

	@Override
	public final boolean isForChildren() {
		return forChildren;
	}

	@Override
	public final boolean isManualImpression() {
		return manualImpression;
	}
}
