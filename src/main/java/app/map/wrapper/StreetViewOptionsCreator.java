package app.map.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.common.CommonUtils;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

/**
 * Rebuilds StreetViewPanoramaOptions from a field-tagged parcel.
 */
public final class StreetViewOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Integer num;
        int p = CommonUtils.readHeader(parcel);
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        String str = null;
        LatLng latLng = null;
        StreetViewSource streetViewSource = null;
        // Byte fields missing from the parcel stay 0, unlike the -1 default in MapOptionsCreator.
        byte c = 0;
        byte c2 = 0;
        byte c3 = 0;
        byte c4 = 0;
        byte c5 = 0;
        Integer num2 = null;
        while (parcel.dataPosition() < p) {
            int readInt = parcel.readInt();
            // The field id is the header's low 16 bits; the full header is passed to the readers
            // for the length.
            switch (65535 & readInt) {
                case 2:
                    streetViewPanoramaCamera = CommonUtils.readParcelable(parcel, readInt, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    str = CommonUtils.readString(parcel, readInt);
                    break;
                case 4:
                    latLng = CommonUtils.readParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 5:
                    // A zero size means the Integer was written as null. Any other size is checked
                    // against 4 bytes, one int, before reading.
                    int size = CommonUtils.readSize(parcel, readInt);
                    if (size != 0) {
                        CommonUtils.checkSize(parcel, size, 4);
                        num = Integer.valueOf(parcel.readInt());
                    } else {
                        num = null;
                    }
                    num2 = num;
                    // Same effect as break here, since nothing follows the switch inside the loop.
                    continue;
                case 6:
                    c = CommonUtils.readByte(parcel, readInt);
                    break;
                case 7:
                    c2 = CommonUtils.readByte(parcel, readInt);
                    break;
                case 8:
                    c3 = CommonUtils.readByte(parcel, readInt);
                    break;
                case 9:
                    c4 = CommonUtils.readByte(parcel, readInt);
                    break;
                case 10:
                    c5 = CommonUtils.readByte(parcel, readInt);
                    break;
                case 11:
                    streetViewSource = CommonUtils.readParcelable(parcel, readInt, StreetViewSource.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by length so extra fields do not break parsing.
                    CommonUtils.skipField(parcel, readInt);
                    break;
            }
        }
        CommonUtils.checkEnd(parcel, p);
        // Argument order must match the StreetViewPanoramaOptions constructor.
        return new StreetViewPanoramaOptions(streetViewPanoramaCamera, str, latLng, num2, c, c2, c3, c4, c5, streetViewSource);
    }
}
