/*
 * Rebuilds GoogleMapOptions from a tagged-field parcel. After an object header giving the end
 * position, each field starts with an int header whose low 16 bits are the field id. Known ids
 * fill local values, unknown ids are skipped, and the collected values go to the GoogleMapOptions
 * constructor.
 */
package app.map.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.common.CommonUtils;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class MapOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator; its elements start as null.
        return new GoogleMapOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the end position of this object's data; the loop must not read past it.
        int end = CommonUtils.readHeader(parcel);
        CameraPosition cameraPosition = null;
        LatLngBounds latLngBounds = null;
        // A value of -1 marks a boolean option the parcel did not contain, and any written value
        // replaces it.
        byte zOrderOnTop = -1;
        byte useViewLifecycleInFragment = -1;
        byte zoomControlsEnabled = -1;
        byte compassEnabled = -1;
        byte scrollGesturesEnabled = -1;
        byte zoomGesturesEnabled = -1;
        byte tiltGesturesEnabled = -1;
        byte rotateGesturesEnabled = -1;
        byte liteMode = -1;
        byte mapToolbarEnabled = -1;
        byte ambientEnabled = -1;
        // The zoom preferences stay null unless their fields are present.
        Float minZoomPreference = null;
        Float maxZoomPreference = null;
        // The map type stays 0 when field 4 is missing.
        int mapType = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits pick the field, while the full header still goes to each reader. For
            // example, a header of 0x00080006 gives 65535 & header = 6, which selects zoom
            // controls.
            switch (65535 & header) {
                case 2:
                    zOrderOnTop = CommonUtils.readByte(parcel, header);
                    break;
                case 3:
                    useViewLifecycleInFragment = CommonUtils.readByte(parcel, header);
                    break;
                case 4:
                    mapType = CommonUtils.readInt(parcel, header);
                    break;
                case 5:
                    // Nested objects are built with their own CREATOR.
                    cameraPosition = CommonUtils.readParcelable(parcel, header, CameraPosition.CREATOR);
                    break;
                case 6:
                    zoomControlsEnabled = CommonUtils.readByte(parcel, header);
                    break;
                case 7:
                    compassEnabled = CommonUtils.readByte(parcel, header);
                    break;
                case 8:
                    scrollGesturesEnabled = CommonUtils.readByte(parcel, header);
                    break;
                case 9:
                    zoomGesturesEnabled = CommonUtils.readByte(parcel, header);
                    break;
                case 10:
                    tiltGesturesEnabled = CommonUtils.readByte(parcel, header);
                    break;
                case 11:
                    rotateGesturesEnabled = CommonUtils.readByte(parcel, header);
                    break;
                case 12:
                    liteMode = CommonUtils.readByte(parcel, header);
                    break;
                // No case handles id 13, so such a field falls to the default branch and is
                // skipped.
                case 14:
                    mapToolbarEnabled = CommonUtils.readByte(parcel, header);
                    break;
                case 15:
                    ambientEnabled = CommonUtils.readByte(parcel, header);
                    break;
                case 16:
                    minZoomPreference = CommonUtils.readNullableFloat(parcel, header);
                    break;
                case 17:
                    maxZoomPreference = CommonUtils.readNullableFloat(parcel, header);
                    break;
                case 18:
                    latLngBounds = CommonUtils.readParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                default:
                    // Skipping an unknown id moves the parser past that field's data instead of
                    // reading it as another field.
                    CommonUtils.skipField(parcel, header);
                    break;
            }
        }
        // Verifies that reading stopped exactly at end.
        CommonUtils.checkEnd(parcel, end);
        // Arguments go in constructor order, not field-id order: mapType, id 4, is the third
        // argument.
        return new GoogleMapOptions(zOrderOnTop, useViewLifecycleInFragment, mapType, cameraPosition, zoomControlsEnabled,
                compassEnabled, scrollGesturesEnabled, zoomGesturesEnabled, tiltGesturesEnabled, rotateGesturesEnabled,
                liteMode, mapToolbarEnabled, ambientEnabled, minZoomPreference, maxZoomPreference, latLngBounds);
    }
}
