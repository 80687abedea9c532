package app.map.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.common.CommonUtils;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Rebuilds GoogleMapOptions from a field-tagged parcel; fields may arrive in any order.
 */
public final class MapOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new GoogleMapOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // p is the end position of this object's data; the loop must not read past it.
        int p = CommonUtils.readHeader(parcel);
        CameraPosition cameraPosition = null;
        LatLngBounds latLngBounds = null;
        // Byte fields missing from the parcel keep -1 and are passed on as -1.
        byte c = -1;
        byte c2 = -1;
        byte c3 = -1;
        byte c4 = -1;
        byte c5 = -1;
        byte c6 = -1;
        byte c7 = -1;
        byte c8 = -1;
        byte c9 = -1;
        byte c10 = -1;
        byte c11 = -1;
        Float f = null;
        Float f2 = null;
        int i = 0;
        while (parcel.dataPosition() < p) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header are the field id, e.g. 0x00040002 & 0xFFFF = 2. The
            // full header goes to the readers, which take the field length from it.
            switch (65535 & readInt) {
                case 2:
                    c = CommonUtils.readByte(parcel, readInt);
                    break;
                case 3:
                    c2 = CommonUtils.readByte(parcel, readInt);
                    break;
                case 4:
                    i = CommonUtils.readInt(parcel, readInt);
                    break;
                case 5:
                    cameraPosition = CommonUtils.readParcelable(parcel, readInt, CameraPosition.CREATOR);
                    break;
                case 6:
                    c3 = CommonUtils.readByte(parcel, readInt);
                    break;
                case 7:
                    c4 = CommonUtils.readByte(parcel, readInt);
                    break;
                case 8:
                    c5 = CommonUtils.readByte(parcel, readInt);
                    break;
                case 9:
                    c6 = CommonUtils.readByte(parcel, readInt);
                    break;
                case 10:
                    c7 = CommonUtils.readByte(parcel, readInt);
                    break;
                case 11:
                    c8 = CommonUtils.readByte(parcel, readInt);
                    break;
                case 12:
                    c9 = CommonUtils.readByte(parcel, readInt);
                    break;
                // Id 13 has no case and is skipped like any unknown id.
                case 14:
                    c10 = CommonUtils.readByte(parcel, readInt);
                    break;
                case 15:
                    c11 = CommonUtils.readByte(parcel, readInt);
                    break;
                case 16:
                    f = CommonUtils.readNullableFloat(parcel, readInt);
                    break;
                case 17:
                    f2 = CommonUtils.readNullableFloat(parcel, readInt);
                    break;
                case 18:
                    latLngBounds = CommonUtils.readParcelable(parcel, readInt, LatLngBounds.CREATOR);
                    break;
                // Unknown ids are skipped by length, so parcels with extra fields still parse.
                default:
                    CommonUtils.skipField(parcel, readInt);
                    break;
            }
        }
        // Verifies that reading stopped exactly at p.
        CommonUtils.checkEnd(parcel, p);
        // Argument order must match the GoogleMapOptions constructor. Field ids map to positions
        // 2,3,4,5,6–12,14,15,16,17,18.
        return new GoogleMapOptions(c, c2, i, cameraPosition, c3, c4, c5, c6, c7, c8, c9, c10, c11, f, f2, latLngBounds);
    }
}
