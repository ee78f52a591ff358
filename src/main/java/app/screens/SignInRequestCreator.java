/*
 * Writes and reads a SignInRequest as a header followed by numbered fields: field 1 is a 4-byte
 * int and field 2 a nested ResolveAccountRequest. createFromParcel reads field headers until the
 * end position given by validateObjectHeader, skipping unknown ids, and throws
 * ParcelOverreadException when the last field ends past that position.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.signin.internal.SignInRequest;


public final class SignInRequestCreator implements Parcelable.Creator {

    public static void writeToParcel(SignInRequest signInRequest, Parcel out, int flags) {
        // Object header with a placeholder length.
        out.writeInt(-45243);
        out.writeInt(0);
        // Marks where the object body starts, just after the placeholder; finishObjectHeader
        // receives it.
        int objectStart = out.dataPosition();
        int versionCode = signInRequest.a;
        SdkParcelHelper.writeHeader(out, 1, 4);
        out.writeInt(versionCode);
        SdkParcelHelper.writeParcelable(out, 2, signInRequest.b, flags, false);
        SdkParcelHelper.finishObjectHeader(out, objectStart);
    }

    @Override
	public final Object createFromParcel(Parcel in) {
		int size = SdkParcelHelper.validateObjectHeader(in);
		// Absent fields keep these defaults: version 0 and a null account request.
		int versionCode = 0;
		ResolveAccountRequest resolveAccount = null;
		while (in.dataPosition() < size) {
			int header = in.readInt();
			// The low 16 bits of the header are the field id.
			switch (header & 0xffff) {
				case 1: {
					SdkParcelHelper.checkFieldSize(in, header, 4);
					versionCode = in.readInt();
					break;
				}
				case 2: {
					resolveAccount = SdkParcelHelper.createParcelable(in, header, ResolveAccountRequest.CREATOR);
					break;
				}
				default: {
					SdkParcelHelper.skipUnknownField(in, header);
				}
			}
		}
		if (in.dataPosition() != size) {
			throw new ParcelOverreadException("Overread allowed size end=" + size, in);
		}
		return new SignInRequest(versionCode, resolveAccount);
	}

    @Override
	public final Object[] newArray(int size) {
		return new SignInRequest[size];
	}
}
