// Stand-in for the play-services record-consent request; sign-in is never started.
package com.google.android.gms.signin.internal;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

/**
 * Not parcelable here, unlike the play-services class.
 */
public final class RecordConsentRequest {
    public final int a;
    public final Account b;
    public final Scope[] c;
    public final String d;

    public RecordConsentRequest(int versionCode, Account account, Scope[] scopes, String token) {
        a = versionCode;
        b = account;
        c = scopes;
        d = token;
    }
}
