/*
 * Writes and reads a SignInResponse as a header followed by numbered fields: field 1 is a 4-byte
 * int, field 2 a nested ConnectionResult and field 3 a nested ResolveAccountResponse.
 * createFromParcel reads field headers until the end position given by validateObjectHeader,
 * skipping unknown ids, and throws ParcelOverreadException when the last field ends past that
 * position.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.SignInResponse;


public final class SignInResponseCreator implements Parcelable.Creator {

	public static void writeToParcel(SignInResponse signInResponse, Parcel out, int flags) {
        // Object header with a placeholder length.
        out.writeInt(-45243);
        out.writeInt(0);
        // Position just after the placeholder length, handed to finishObjectHeader to close the
        // object.
        int objectStart = out.dataPosition();
        int versionCode = signInResponse.a;
        SdkParcelHelper.writeHeader(out, 1, 4);
        out.writeInt(versionCode);
        // Fields are written in id order, but the reader accepts them in any order because it
        // dispatches on each header.
        SdkParcelHelper.writeParcelable(out, 2, signInResponse.b, flags, false);
        SdkParcelHelper.writeParcelable(out, 3, signInResponse.c, flags, false);
        SdkParcelHelper.finishObjectHeader(out, objectStart);
	}

    @Override
	public final Object createFromParcel(Parcel in) {
		int size = SdkParcelHelper.validateObjectHeader(in);
		// Absent fields keep these defaults: version 0 and null results.
		int versionCode = 0;
		ConnectionResult connectionResult = null;
		ResolveAccountResponse resolveAccountResponse = null;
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
					connectionResult = SdkParcelHelper.createParcelable(in, header, ConnectionResult.CREATOR);
					break;
				}
				case 3: {
					resolveAccountResponse = SdkParcelHelper.createParcelable(in, header, ResolveAccountResponse.CREATOR);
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
		return new SignInResponse(versionCode, connectionResult, resolveAccountResponse);
	}

    @Override
	public final Object[] newArray(int size) {
		return new SignInResponse[size];
	}
}
