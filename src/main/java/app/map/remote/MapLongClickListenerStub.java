/*
 * Handles long-press callbacks from the map service by opening a dialog that saves the pressed
 * point into one of 100 favorite slots. Transaction code 1 carries a LatLng, which is stored as
 * the activity's current position. Slot labels are built from the activity's favorite address
 * list. Selection and saving go to ItemSelectListener and GeocodeSaveListener, which share one
 * selection list.
 */
package app.map.remote;

import android.app.AlertDialog;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.GeocodeSaveListener;
import app.ads.ItemSelectListener;
import app.map.wrapper.LongClickListenerAdapter;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public abstract class MapLongClickListenerStub extends zzb implements OnMapLongClickListener {
    public MapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes other than 1 are not handled here and report false.
        if (code != 1) {
            return false;
        }
        LatLng latLng = zzc.zza(data, LatLng.CREATOR);
        // The listener must be the activity's FavoriteSlotPicker, or this cast throws
        // ClassCastException.
        AroundUsefulTrafficinformationActivity.FavoriteSlotPicker handler =
                (AroundUsefulTrafficinformationActivity.FavoriteSlotPicker) ((LongClickListenerAdapter) this).listener;
        AroundUsefulTrafficinformationActivity activity = handler.activity;

        // The pressed point overwrites the activity's current latitude and longitude before the
        // dialog opens.
        activity.currentLatitude = latLng.latitude;
        activity.currentLongitude = latLng.longitude;

        // Builds one label per slot, 100 in all, so favoriteAddresses must hold at least 100
        // entries. Slot 0 gets number 1, slot 99 gets 100.
        String[] items = new String[100];
        for (int slot = 0; slot < 100; slot++) {
            items[slot] = "お気に入り地点" + (slot + 1) + "[" + activity.favoriteAddresses[slot] + "]";
        }

        // Shared mutable holder whose single entry starts at 0, matching the item checked at
        // first. Both listeners receive this same list.
        ArrayList<Integer> selection = new ArrayList<>();
        selection.add(0);
        new AlertDialog.Builder(activity).setTitle("お気に入り地点を登録").setSingleChoiceItems(items, 0, new ItemSelectListener(handler, selection)).setPositiveButton("OK", new GeocodeSaveListener(handler, selection)).setNegativeButton("Cancel", null).show();
        // The reply is written as soon as show() returns, without waiting for the user's choice.
        reply.writeNoException();
        return true;
    }
}
