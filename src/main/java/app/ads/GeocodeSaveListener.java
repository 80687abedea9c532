/*
 * Saves a favorite point and its address when the slot dialog is confirmed. The chosen slot index
 * comes from element 0 of the shared items list, which ItemSelectListener fills. The writes to the
 * favorite arrays, the geocoder lookup and saveFavorites run on a worker thread. Only the view
 * refresh and the completion dialog go back to the UI thread.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity.FavoriteSlotPicker;

/**
 * On confirm, stores the long-pressed point (currentLatitude/currentLongitude) in the chosen
 * favorite slot and reverse-geocodes its address on a new thread.
 */
public class GeocodeSaveListener implements DialogInterface.OnClickListener {
    public final FavoriteSlotPicker parent;
    public final List items;

    public GeocodeSaveListener(FavoriteSlotPicker parent,List items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When no slot has been chosen the list is empty, and the click does nothing.
        if (!items.isEmpty()) {
            parent.activity.selectedFavoriteIndex = (Integer) items.get(0);
            // The slot and the point are taken at the click, so a later save or long press can't
            // change what this one stores.
            final int idx = parent.activity.selectedFavoriteIndex;
            final double latitude = parent.activity.currentLatitude;
            final double longitude = parent.activity.currentLongitude;

            (new Thread(new Runnable() {
                public void run() {
                    // A negative index means no slot.
                    if (idx < 0) return;

                    parent.activity.favoriteLatitudes[idx] = latitude;
                    parent.activity.favoriteLongitudes[idx] = longitude;

                    List listAddresses = null;
                    Geocoder wGeocoder = new Geocoder(parent.activity, Locale.getDefault());
                    try {
                        // The lookup asks for at most one result and can block on the network,
                        // which is why it stays off the UI thread. An I/O error or an out-of-range
                        // coordinate leaves listAddresses null.
                        listAddresses = wGeocoder.getFromLocation(latitude, longitude, 1);
                    } catch (IOException | IllegalArgumentException ignored) {
                    }

                    String a = "";
                    if (listAddresses != null && listAddresses.size() != 0) {
                        Address address = (Address) listAddresses.get(0);
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            list.add(address.getAddressLine(i));
                        }
                        // List.toString joins the lines in brackets, so address lines A and B
                        // become "[A, B]". An address with no lines gives "[]", not an empty
                        // string.
                        a = list.toString();
                    }
                    if (a == null) a = "";
                    // An empty result is replaced by a fixed Japanese notice, so the slot never
                    // stores an empty address.
                    if (a.equals("")) a = "(住所が取得できませんでした。)";

                    parent.activity.favoriteAddresses[idx] = a;
                    // The favorite arrays are saved before the UI is updated, so the completion
                    // dialog reports a slot that has already been persisted.
                    parent.activity.saveFavorites(false);
                    parent.activity.runOnUiThread(new Runnable() {
                        public void run() {
                            parent.activity.refreshFavoriteViews();
                            // The slot is shown 1-based, so index 0 appears as 1.
                            new AlertDialog.Builder(parent.activity)
                                    .setTitle("登録完了")
                                    .setMessage("お気に入り地点" + (idx + 1) + "[" + parent.activity.favoriteAddresses[idx] + "]を登録しました。")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).create().show();
                        }
                    });
                }
            })).start();
        }
    }
}
