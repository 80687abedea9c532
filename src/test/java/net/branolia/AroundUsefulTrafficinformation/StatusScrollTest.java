/*
 * Robolectric tests that fill the activity's per-slot and per-item arrays by hand, then run
 * StatusUpdater or ScrollLayoutUpdater and check the arrays and views they change. setUp builds
 * the activity with create() only, and size() gives one slot a content size, scale 1.5 and a
 * 1000x400 view before a run. The first test covers a status pass, and the second covers scroll
 * limits, centring margins, view scale and pulled-back scroll positions.
 */
package net.branolia.AroundUsefulTrafficinformation;

import static org.junit.Assert.*;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import app.ads.ScrollLayoutUpdater;
import app.ads.StatusUpdater;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusScrollTest {
    /**
     * Tests write this activity's arrays directly and run the updaters against it.
     */
    private AroundUsefulTrafficinformationActivity a;

    @Before
    public void setUp() {
        // create() only: onResume would start a status pass on its own thread.
        a = Robolectric.buildActivity(AroundUsefulTrafficinformationActivity.class).create().get();
    }

    /** Content 800x600 at scale 1.5 in a 1000x400 view. */
    private void size(int k, int w, int h) {
        a.contentWidths[k] = w;
        a.contentHeights[k] = h;
        // Scale 1.5 turns 800x600 into 1200x900, so a 1000x400 view leaves 200 and 500 to scroll,
        // the limits asserted below.
        a.scales[k] = 1.5f;
        a.viewWidths[k] = 1000;
        a.viewHeights[k] = 400;
    }

    @Test
    public void statusPassShowsItemsAndLaysOutShownSlots() {
        a.itemReloadFlags[3] = 1;
        a.itemStates[7] = 1;
        // Slot 2 holds item 5, which is neither flagged nor loading, so it is the only slot
        // expected to be laid out.
        a.slotItems[2] = 5; // shown item
        a.slotItems[3] = 7; // loading item
        a.slotItems[5] = 3; // flagged item
        for (int k : new int[] {2, 3, 4, 5}) size(k, 800, 600);

        new StatusUpdater(a).run();

        for (int i : new int[] {3, 7}) {
            assertEquals(0, a.itemStates[i]);
            assertFalse(a.itemDirty[i]);
        }
        assertEquals(0, a.itemReloadFlags[3]);
        assertEquals(200, a.maxScrollX[2]);
        assertEquals(500, a.maxScrollY[2]);
        assertEquals(1.5f * a.density, a.slotHolders[2].getScaleX(), 1e-4);
        // Slots 3 and 5 held a loading or flagged item when the pass began, so they stay unlaid
        // even though the pass clears those items; slot 4 is sized but stays unlaid too.
        for (int k : new int[] {3, 4, 5}) {
            assertEquals(0, a.maxScrollX[k]);
            assertEquals(1f, a.slotHolders[k].getScaleX(), 0f);
        }
    }

    @Test
    public void scrollLayoutSetsLimitsMarginsScaleAndPullsBackScroll() {
        int k = 1;
        ScrollView sv = a.scrollViews[k];
        // Lay both views out with real sizes so they can hold the scroll offsets checked below.
        sv.layout(0, 0, 1000, 400);
        a.slotHolders[k].layout(0, 0, 2000, 2000);

        // Larger content: limits, no margins; Y past its limit is pulled back, X within is kept.
        size(k, 800, 600);
        a.scrollPosX[k] = 150;
        a.scrollPosY[k] = 600;
        new ScrollLayoutUpdater(a.slotHolders[k]).run();
        // The order is maxScrollX, maxScrollY, marginsX, marginsY, scrollPosX, scrollPosY, and the
        // stored positions must match the view's own scroll.
        assertArrayEquals(new int[] {200, 500, 0, 0, 150, 500},
                new int[] {a.maxScrollX[k], a.maxScrollY[k], a.marginsX[k], a.marginsY[k], a.scrollPosX[k], a.scrollPosY[k]});
        assertEquals(150, sv.getScrollX());
        assertEquals(500, sv.getScrollY());
        assertEquals(1.5f * a.density, a.slotHolders[k].getScaleX(), 1e-4);
        assertEquals(1.5f * a.density, a.slotHolders[k].getScaleY(), 1e-4);

        // Smaller content on a half-scale (kind 34) slot: no scroll, centred; X is pulled back to 0.
        size(k, 400, 100);
        a.scrollPosX[k] = 30;
        a.scrollPosY[k] = 0;
        // A second slot object for the same index k shares slot k's arrays and scroll view, so the
        // asserts read the same entries as before.
        AroundUsefulTrafficinformationActivity.ScrollSlot half =
                new AroundUsefulTrafficinformationActivity.ScrollSlot(a, k, 34);
        new ScrollLayoutUpdater(half).run();
        // With no room to scroll, both limits are 0 and X 30 is pulled back to 0. The margins
        // match half the space the content leaves at scale 1.5: (1000 − 600)/2 = 200 and (400 −
        // 150)/2 = 125.
        assertArrayEquals(new int[] {0, 0, 200, 125, 0, 0},
                new int[] {a.maxScrollX[k], a.maxScrollY[k], a.marginsX[k], a.marginsY[k], a.scrollPosX[k], a.scrollPosY[k]});
        assertEquals(0, sv.getScrollX());
        assertEquals(0, sv.getScrollY());
        // Kind 34 halves the view scale to 0.75, times density.
        assertEquals(0.75f * a.density, half.getScaleX(), 1e-4);
        assertEquals(0.75f * a.density, half.getScaleY(), 1e-4);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) sv.getLayoutParams();
        // The scroll view keeps its 1000x400 size and gets the centring margins on both sides.
        assertArrayEquals(new int[] {1000, 400, 200, 125, 200, 125},
                new int[] {lp.width, lp.height, lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin});
    }
}
