// Stand-in for the ad and sign-in SDKs' parcel field reader/writer (what the Creator files
// called Platform.ParcelHelper; not the engine facade). A field header keeps the field id in its
// low 16 bits and the size in the high 16; 0xFFFF there means the size follows as an int.
package app.screens;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class SdkParcelHelper {
    private static final int OBJECT_ID = 0x4F45; // the Creators write the object header as -45243

    private SdkParcelHelper() {
    }

    public static void writeHeader(Parcel out, int id, int size) {
        if (size >= 0xFFFF) {
            out.writeInt(0xFFFF0000 | id);
            out.writeInt(size);
        } else {
            out.writeInt((size << 16) | id);
        }
    }

    private static int begin(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    /** Writes the byte count since start into the length slot just before start. */
    public static void finishObjectHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeString(Parcel out, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(out, id, 0);
            return;
        }
        int start = begin(out, id);
        out.writeString(value);
        finishObjectHeader(out, start);
    }

    public static void writeStringList(Parcel out, int id, List<String> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(out, id, 0);
            return;
        }
        int start = begin(out, id);
        out.writeStringList(value);
        finishObjectHeader(out, start);
    }

    public static void writeBundle(Parcel out, int id, Bundle value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(out, id, 0);
            return;
        }
        int start = begin(out, id);
        out.writeBundle(value);
        finishObjectHeader(out, start);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(out, id, 0);
            return;
        }
        int start = begin(out, id);
        value.writeToParcel(out, flags);
        finishObjectHeader(out, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel out, int id, T[] value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(out, id, 0);
            return;
        }
        int start = begin(out, id);
        out.writeTypedArray(value, flags);
        finishObjectHeader(out, start);
    }

    private static int readSize(Parcel in, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }

    /** Reads an object header and returns the position just past the object's fields. */
    public static int validateObjectHeader(Parcel in) {
        int header = in.readInt();
        int size = readSize(in, header);
        int start = in.dataPosition();
        if ((header & 0xFFFF) != OBJECT_ID) {
            // A wrong object id or a bad size throws ParcelOverreadException here, where
            // play-services' SafeParcelReader throws its own ParseException.
            throw new ParcelOverreadException("Expected object header, got " + Integer.toHexString(header), in);
        }
        int end = start + size;
        if (end < start || end > in.dataSize()) {
            throw new ParcelOverreadException("Size read is invalid start=" + start + " end=" + end, in);
        }
        return end;
    }

    public static void skipField(Parcel in, int header) {
        int size = readSize(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    public static void checkFieldSize(Parcel in, int header, int expected) {
        int size = readSize(in, header);
        if (size != expected) {
            throw new ParcelOverreadException("Expected size " + expected + " got " + size, in);
        }
    }

    public static String readString(Parcel in, int header) {
        int size = readSize(in, header);
        if (size == 0) return null;
        int pos = in.dataPosition();
        String value = in.readString();
        in.setDataPosition(pos + size);
        return value;
    }

    public static ArrayList<String> readStringList(Parcel in, int header) {
        int size = readSize(in, header);
        if (size == 0) return null;
        int pos = in.dataPosition();
        ArrayList<String> value = in.createStringArrayList();
        in.setDataPosition(pos + size);
        return value;
    }

    public static Bundle readBundle(Parcel in, int header) {
        int size = readSize(in, header);
        if (size == 0) return null;
        int pos = in.dataPosition();
        Bundle value = in.readBundle();
        in.setDataPosition(pos + size);
        return value;
    }

    public static <T> T readParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        int size = readSize(in, header);
        if (size == 0) return null;
        int pos = in.dataPosition();
        T value = creator.createFromParcel(in);
        in.setDataPosition(pos + size);
        return value;
    }

    public static <T> T[] createTypedArray(Parcel in, int header, Parcelable.Creator<T> creator) {
        int size = readSize(in, header);
        if (size == 0) return null;
        int pos = in.dataPosition();
        T[] value = in.createTypedArray(creator);
        in.setDataPosition(pos + size);
        return value;
    }

    // Other names the sign-in Creators use for the same reads.
    public static void checkSize(Parcel in, int header, int expected) {
        checkFieldSize(in, header, expected);
    }

    public static void skipUnknownField(Parcel in, int header) {
        skipField(in, header);
    }

    public static String createString(Parcel in, int header) {
        return readString(in, header);
    }

    public static <T> T createParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        return readParcelable(in, header, creator);
    }
}
