/*
 * Writes RecordConsentRequest objects to a Parcel and reads them back using numbered fields: 1 is
 * the int version, 2 an Account, 3 a Scope array and 4 a String. write() emits a header and a
 * length placeholder, then the fields, then has SdkParcelHelper finish the header.
 * createFromParcel() reads fields until the end the header records, then builds the request.
 */
package app.screens;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.RecordConsentRequest;

public final class RecordConsentRequestCreator implements Parcelable.Creator {
    public static void write(RecordConsentRequest target, Parcel out, int flags) {
        // Object header followed by a length placeholder
        out.writeInt(-45243);
        out.writeInt(0);
        // The position just after the placeholder, so finishObjectHeader can size what is written
        // from here on.
        int startPos = out.dataPosition();
        int version = target.a;
        SdkParcelHelper.writeHeader(out, 1, 4);
        out.writeInt(version);
        SdkParcelHelper.writeParcelable(out, 2, target.b, flags, false);
        SdkParcelHelper.writeTypedArray(out, 3, target.c, flags, false);
        SdkParcelHelper.writeString(out, 4, target.d, false);
        SdkParcelHelper.finishObjectHeader(out, startPos);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RecordConsentRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int version = 0;
        String token = null;
        Account account = null;
        Scope[] scopeList = null;
        int pos = SdkParcelHelper.validateObjectHeader(source);
        while (source.dataPosition() < pos) {
            int fid = source.readInt();
            // The low 16 bits of the tag are the field number. Unknown numbers are skipped, and
            // fields absent from the parcel keep 0 or null.
            switch ((fid & 65535) | 0) {
                case 1:
                    SdkParcelHelper.checkSize(source, fid, 4);
                    version = source.readInt();
                    break;
                case 2:
                    account = SdkParcelHelper.createParcelable(source, fid, Account.CREATOR);
                    break;
                case 3:
                    scopeList = SdkParcelHelper.createTypedArray(source, fid, Scope.CREATOR);
                    break;
                case 4:
                    token = SdkParcelHelper.createString(source, fid);
                    break;
                default:
                    SdkParcelHelper.skipUnknownField(source, fid);
                    break;
            }
        }
        // Reading must stop exactly at the end the header gives; going past it throws.
        if (source.dataPosition() != pos) {
            throw new ParcelOverreadException(new StringBuilder(37).append("Overread allowed size end=").append(pos).toString(), source);
        }
        return new RecordConsentRequest(version, account, scopeList, token);
    }
}
