/*
 * Lets Android rebuild FragmentState objects from a Parcel and allocate FragmentState arrays of a
 * given size.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentState;

public final class FragmentStateCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel) {
		return new FragmentState(parcel);
	}

	public final Object[] newArray(int size) {
		return new FragmentState[size];
	}

}
