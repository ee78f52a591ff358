// Stand-in for the play-services sign-in request; sign-in is never started.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.ResolveAccountRequest;

public final class SignInRequest {
    public final int a;
    public final ResolveAccountRequest b;

    public SignInRequest(int versionCode, ResolveAccountRequest resolveAccount) {
        a = versionCode;
        b = resolveAccount;
    }
}
