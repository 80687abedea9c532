/*
 * Robolectric tests of the settings screen: the titles of the area and zoom rows, which screen
 * each row opens, the area picker that writes ndefaulta, and the static help and about screens.
 * The helpers drive listeners directly instead of touching views: tap() calls a row's click
 * listener, and pick() clicks a row of the picker's list.
 */
package net.branolia.AroundUsefulTrafficinformation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final SharedPreferences sp =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static Intent tap(SettingPreferenceActivity a, String key) {
        Preference p = a.findPreference(key);
        // Every click listener must report the click as handled; the returned intent is null when
        // nothing was started.
        assertTrue(p.getOnPreferenceClickListener().onPreferenceClick(p));
        return shadowOf(a).getNextStartedActivity();
    }

    private static String shownText(Class<? extends Activity> c) {
        Activity a = Robolectric.buildActivity(c).setup().get();
        ViewGroup content = a.findViewById(android.R.id.content);
        Object v = content.getChildAt(0);
        // The help screen wraps its text in a ScrollView, so one ViewGroup level is unwrapped; on
        // the about screen the first child is the TextView itself.
        if (v instanceof ViewGroup) v = ((ViewGroup) v).getChildAt(0);
        return ((TextView) v).getText().toString();
    }

    private static SetKenActivity pick(int position) {
        SetKenActivity k = Robolectric.buildActivity(SetKenActivity.class).setup().get();
        // Row 0 is a prompt that stores nothing; row n stores area index n - 1, so row 1 stores 0.
        k.listView.performItemClick(null, position, position);
        return k;
    }

    @Test
    public void settingsShowTitlesAndRowsOpenTheirScreens() {
        SettingPreferenceActivity a = Robolectric.buildActivity(SettingPreferenceActivity.class).setup().get();
        // With nothing stored, the rows show the same area as index -1 and zoom 10.
        assertEquals("デフォルトの地域 宮城県(仙台北東部)", a.findPreference("setken").getTitle());
        assertEquals("初期GoogleMapズーム：10", a.findPreference("dfzoomlv").getTitle());

        assertEquals(SetKenActivity.class.getName(), tap(a, "setken").getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), tap(a, "help").getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), tap(a, "about").getComponent().getClassName());
        Intent store = tap(a, "otherapps");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=example.developer", store.getDataString());

        // No app to open the store: the failure is swallowed and the tap still counts as handled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(a, "otherapps"));

        assertTrue(shownText(HelpActivity.class).startsWith("・起動すると現在地の地図を渋滞情報付きで表示します。"));
        assertEquals("AroundUsefulTrafficinformation\nバージョン 1.0", shownText(AboutActivity.class));
    }

    @Test
    public void zoomTitleShowsStoredValueThenPickedValue() {
        sp.edit().putString("dfzoomlv", "14").commit();
        SettingPreferenceActivity a = Robolectric.buildActivity(SettingPreferenceActivity.class).setup().get();
        ListPreference zoom = (ListPreference) a.findPreference("dfzoomlv");
        assertEquals("初期GoogleMapズーム：14", zoom.getTitle());

        // The change listener accepts the new value and retitles the row at once.
        assertTrue(zoom.getOnPreferenceChangeListener().onPreferenceChange(zoom, "15"));
        assertEquals("初期GoogleMapズーム：15", zoom.getTitle());
    }

    @Test
    public void pickingAnAreaStoresItAndCloses() {
        SetKenActivity k = pick(1);
        assertEquals(0, sp.getInt("ndefaulta", -99));
        assertTrue(k.isFinishing());
    }

    @Test
    public void promptRowAndBackDoNothing() {
        SetKenActivity k = pick(0);
        // Back is consumed, returning true, and the picker stays open.
        assertTrue(k.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(k.isFinishing());
        assertFalse(sp.contains("ndefaulta"));
    }

    @Test
    public void areaTitleFollowsStoredIndexOnResume() {
        sp.edit().putInt("ndefaulta", -1).commit();
        ActivityController<SettingPreferenceActivity> c =
                Robolectric.buildActivity(SettingPreferenceActivity.class).setup();
        assertEquals("デフォルトの地域 宮城県(仙台北東部)", c.get().findPreference("setken").getTitle());

        // The title is refreshed on resume, so the settings screen is paused while the picker
        // stores its last row.
        c.pause();
        pick(120); // the last row
        c.resume();
        assertEquals("デフォルトの地域 沖縄県(那覇)", c.get().findPreference("setken").getTitle());
    }
}
