package app.map.common;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import app.map.remote.CameraUpdateFactoryDelegate;

/**
 * Null checks, the process-wide camera update factory and the readers of field-tagged parcels. A
 * field header's low 16 bits are its id, its high 16 bits its size; 0xFFFF means the size follows
 * as an int. A malformed parcel throws BadParcelableException.
 */
public final class CommonUtils {

    /**
     * Set by MapInitializer.
     */
    public static CameraUpdateFactoryDelegate cameraUpdateFactory;

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * Reads the object header and returns the position where the object's data ends.
     */
    public static int readHeader(Parcel parcel) {
        int size = readSize(parcel, parcel.readInt());
        int start = parcel.dataPosition();
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " at "
                    + (parcel.dataPosition() - 4));
        }
    }

    public static byte readByte(Parcel parcel, int header) {
        checkSize(parcel, readSize(parcel, header), 4);
        return (byte) parcel.readInt();
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, readSize(parcel, header), 4);
        return parcel.readInt();
    }

    public static Float readNullableFloat(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        checkSize(parcel, size, 4);
        return parcel.readFloat();
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Throws unless reading stopped exactly at end.
     */
    public static void checkEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
