// Stand-in for the support library's saved fragment state; FragmentStateCreator builds it.
package android.support.v4.app;

import android.os.Parcel;

public final class FragmentState {
    public FragmentState(Parcel in) {
    }
}
