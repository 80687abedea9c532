/*
 * Robolectric tests of the main screen: the camera position and UI it opens with, with and without
 * location permission, registering a favourite by long press, the menu that reads favourites back,
 * and the Back dialog. The helpers are static so that AdsTest can reuse start() and prefs(). The
 * location comes from the shadow LocationManager's last known fix and addresses from the
 * FixedGeocoder shadow, and both are set before the lookup they feed. Preferences persist within a
 * test, so a second start sees what the first one saved.
 */
package net.branolia.AroundUsefulTrafficinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import com.google.android.gms.maps.internal.GoogleMapImpl;
import com.google.android.gms.maps.model.CameraPosition;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, favourite registration and the exit dialog of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.FixedGeocoder.class)
public class MainActivityTest {
    /** Every Geocoder answers with {@link #result}; the app makes its own Geocoder. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * Static and shared by every Geocoder; an empty list means no address is found.
         */
        static List<Address> result = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return result;
        }
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static AroundUsefulTrafficinformationActivity start() {
        AroundUsefulTrafficinformationActivity a =
                Robolectric.buildActivity(AroundUsefulTrafficinformationActivity.class).setup().get();
        // Drains work the activity posted during startup, so the map and toast state are settled
        // before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void assertCamera(GoogleMapImpl map, double latitude, double longitude, float zoom) {
        // The position must match within 1e-9 degrees and the zoom exactly.
        assertEquals(latitude, map.camera.target.latitude, 1e-9);
        assertEquals(longitude, map.camera.target.longitude, 1e-9);
        assertEquals(zoom, map.camera.zoom, 0f);
    }

    @Test
    public void startWithoutLocationShowsDefaultAreaWithTraffic() {
        // Area index 33 is expected at (35.681, 139.767); the zoom is stored as the string "14"
        // and applied as 14f.
        prefs().edit().putInt("ndefaulta", 33).putString("dfzoomlv", "14").commit();
        AroundUsefulTrafficinformationActivity a = start();
        GoogleMapImpl map = a.mapView.map;
        assertTrue(map.trafficEnabled);
        // Codes 1 and 4 are the zoom controls and the compass, following the setter order checked
        // in MapsClientTest.
        assertTrue(map.uiSettings.enabled[1] && map.uiSettings.enabled[4]);
        assertCamera(map, 35.681, 139.767, 14f);
        // No permission was granted, so no location is known: a not-found toast shows and fine
        // location is requested.
        assertEquals("場所が見つかりませんでした。", ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void unsetAreaIsIndex18AtZoom10() {
        prefs().edit().putInt("ndefaulta", -1).commit();
        // ndefaulta -1 opens at (38.300, 140.950), and with no zoom stored the zoom is 10.
        assertCamera(start().mapView.map, 38.300, 140.950, 10f);
    }

    @Test
    public void startAtLastKnownLocationWhenPermitted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setLocation(34.0, 135.0);
        AroundUsefulTrafficinformationActivity a = start();
        // The last known fix takes the place of the area setting, at the default zoom 10, and no
        // toast appears.
        assertCamera(a.mapView.map, 34.0, 135.0, 10f);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantingPermissionMovesCameraToLocation() {
        AroundUsefulTrafficinformationActivity a = start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setLocation(33.5, 130.4);
        // Request code 1 with result 0, PackageManager.PERMISSION_GRANTED, moves the camera to the
        // fix that was set after start.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        assertCamera(a.mapView.map, 33.5, 130.4, 10f);
    }

    static void setLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Long-presses the map's centre, picks the slot and confirms; returns the "登録完了" dialog. */
    static AlertDialog register(AroundUsefulTrafficinformationActivity a, int slot) throws Exception {
        // Only a DOWN event is sent, with no UP, and the looper is advanced one second so the
        // long-press timeout fires and the slot picker opens.
        long t = SystemClock.uptimeMillis();
        a.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                a.mapView.getWidth() / 2f, a.mapView.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("お気に入り地点を登録", shadowOf(picker).getTitle().toString());
        shadowOf(picker).clickOnItem(slot);
        // Confirms the chosen slot. The loop below waits at most 200 × 50 ms = 10 s for a new
        // dialog; if none arrives, the picker itself is returned and the caller's title check
        // fails.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The address is looked up on a worker thread, which then posts the "登録完了" dialog.
        for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == picker; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void longPressRegistersFavouriteReachableFromMenu() throws Exception {
        Address address = new Address(Locale.JAPAN);
        address.setAddressLine(0, "宮城県仙台市青葉区");
        FixedGeocoder.result = List.of(address);
        AroundUsefulTrafficinformationActivity a = start();
        AlertDialog done = register(a, 2);
        assertEquals("登録完了", shadowOf(done).getTitle().toString());
        // The address line is stored in brackets, and slot 2 of the arrays holds it together with
        // the pressed point's latitude.
        assertEquals("[宮城県仙台市青葉区]", a.favoriteAddresses[2]);
        assertEquals(38.3, a.favoriteLatitudes[2], 1e-6);

        // Saved: a new start reads it back, and its menu moves the camera there.
        AroundUsefulTrafficinformationActivity b = start();
        RoboMenu menu = new RoboMenu(b);
        b.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(2);
        // The item id is the slot index; the title numbers slots from 1 and adds the stored text
        // in brackets, which gives the doubled brackets.
        assertEquals("お気に入り地点3[[宮城県仙台市青葉区]]", item.getTitle().toString());
        // The camera is first moved away at zoom 12; choosing the favourite moves it to the saved
        // point but keeps zoom 12.
        b.moveCamera(0, 0, 12f);
        b.onOptionsItemSelected(item);
        assertCamera(b.mapView.map, a.favoriteLatitudes[2], a.favoriteLongitudes[2], 12f);

        b.onOptionsItemSelected(menu.findItem(AroundUsefulTrafficinformationActivity.MENU_SETTINGS));
        assertEquals(SettingPreferenceActivity.class.getName(),
                shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addressNotFoundIsStoredAsFallbackText() throws Exception {
        FixedGeocoder.result = new ArrayList<>();
        AroundUsefulTrafficinformationActivity a = start();
        register(a, 0);
        // With no address found, the fallback text is saved under favaddr followed by the slot
        // number.
        assertEquals("(住所が取得できませんでした。)", prefs().getString("favaddr0", null));
    }

    @Test
    public void backAsksBeforeClosing() {
        AroundUsefulTrafficinformationActivity a = start();
        // Back opens the exit dialog instead of finishing, and the negative button only closes it.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.dispatchKeyEvent(down);
        AlertDialog dialog = a.currentDialog;
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // The release of the press that opened it arms the dialog; the next Back dismisses it.
        a.dispatchKeyEvent(down);
        dialog = a.currentDialog;
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.dispatchKeyEvent(down);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());

        a.dispatchKeyEvent(down);
        // Only the positive button finishes the activity.
        a.currentDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
