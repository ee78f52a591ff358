// Stand-in for the play-services sign-in response; sign-in is never started.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;

/**
 * Not parcelable here, unlike the play-services class.
 */
public final class SignInResponse {
    public final int a;
    public final ConnectionResult b;
    public final ResolveAccountResponse c;

    public SignInResponse(int versionCode, ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        a = versionCode;
        b = connectionResult;
        c = resolveAccountResponse;
    }
}
