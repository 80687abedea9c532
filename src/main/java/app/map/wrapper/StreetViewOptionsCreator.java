/*
 * Rebuilds StreetViewPanoramaOptions from a tagged-field parcel. It reads the end position from
 * the object header, then loops over field headers, dispatching on the low 16 bits and skipping
 * unknown ids. It checks the end before constructing the options.
 */
package app.map.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.common.CommonUtils;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

public final class StreetViewOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = CommonUtils.readHeader(parcel);
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        String panoramaId = null;
        LatLng latLng = null;
        StreetViewSource streetViewSource = null;
        // Unlike the map options, boolean options that are absent default to 0 here, not -1.
        byte userNavigationEnabled = 0;
        byte zoomGesturesEnabled = 0;
        byte panningGesturesEnabled = 0;
        byte streetNamesEnabled = 0;
        byte useViewLifecycleInFragment = 0;
        // The radius stays null unless field 5 carries a value.
        Integer radius = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids 2 to 11 are handled; any other id, such as 1 or 12, is skipped by the default
            // branch.
            switch (65535 & header) {
                case 2:
                    streetViewPanoramaCamera = CommonUtils.readParcelable(parcel, header, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    panoramaId = CommonUtils.readString(parcel, header);
                    break;
                case 4:
                    latLng = CommonUtils.readParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    // Field 5 holds an optional int: a size of 0 means null, otherwise checkSize
                    // is given the expected 4 bytes before one int is read. For example, size 4
                    // followed by 50 gives a radius of 50.
                    int size = CommonUtils.readSize(parcel, header);
                    if (size != 0) {
                        CommonUtils.checkSize(parcel, size, 4);
                        radius = parcel.readInt();
                    } else {
                        radius = null;
                    }
                    break;
                case 6:
                    userNavigationEnabled = CommonUtils.readByte(parcel, header);
                    break;
                case 7:
                    zoomGesturesEnabled = CommonUtils.readByte(parcel, header);
                    break;
                case 8:
                    panningGesturesEnabled = CommonUtils.readByte(parcel, header);
                    break;
                case 9:
                    streetNamesEnabled = CommonUtils.readByte(parcel, header);
                    break;
                case 10:
                    useViewLifecycleInFragment = CommonUtils.readByte(parcel, header);
                    break;
                case 11:
                    streetViewSource = CommonUtils.readParcelable(parcel, header, StreetViewSource.CREATOR);
                    break;
                default:
                    CommonUtils.skipField(parcel, header);
                    break;
            }
        }
        // This is the same end check as for the map options: the loop must have consumed exactly
        // up to end.
        CommonUtils.checkEnd(parcel, end);
        // Constructor order differs from field ids: radius, id 5, is the fourth argument, and
        // source, id 11, comes last.
        return new StreetViewPanoramaOptions(streetViewPanoramaCamera, panoramaId, latLng, radius, userNavigationEnabled,
                zoomGesturesEnabled, panningGesturesEnabled, streetNamesEnabled, useViewLifecycleInFragment, streetViewSource);
    }
}
