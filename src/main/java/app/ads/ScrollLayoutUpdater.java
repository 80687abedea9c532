/*
 * Recomputes the scroll range, centring margins and scale for one zoomable scroll view of the
 * activity. The view is picked by the slot's index into the activity's parallel per-view arrays.
 * Bounds and margins come from the scaled content size measured against the view size. The current
 * scroll position is pulled back inside the new range, then the scale and layout params are
 * applied.
 */
package app.ads;

import android.widget.LinearLayout;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class ScrollLayoutUpdater implements Runnable {
    public final AroundUsefulTrafficinformationActivity.ScrollSlot slot;

    public ScrollLayoutUpdater(AroundUsefulTrafficinformationActivity.ScrollSlot slot) {
        super();
        this.slot = slot;
    }

    @Override
    public void run() {
        int index = this.slot.index;
        AroundUsefulTrafficinformationActivity activity = this.slot.activity;
        // Recompute scroll bounds and centring margins for the scaled content
        activity.minScrollX[index] = 0;
        // Example: content 1000 wide at scale 0.5 in a 400 wide view gives 500 scaled, so
        // maxScrollX is 100 and the margin (400-500)/2 clamps to 0. Content 600 wide gives 300
        // scaled, so maxScrollX clamps to 0 and marginsX is 50.
        activity.maxScrollX[index] = ((int)(activity.contentWidths[index] * activity.scales[index])) - activity.viewWidths[index];
        if(activity.contentWidths[index] * activity.scales[index] - activity.viewWidths[index] < 0f) {
            activity.maxScrollX[index] = 0;
        }

        activity.minScrollY[index] = 0;
        activity.maxScrollY[index] = ((int)(activity.contentHeights[index] * activity.scales[index])) - activity.viewHeights[index];
        if(activity.contentHeights[index] * activity.scales[index] - activity.viewHeights[index] < 0f) {
            activity.maxScrollY[index] = 0;
        }

        activity.marginsX[index] = ((int)((activity.viewWidths[index] - activity.contentWidths[index] * activity.scales[index]) / 2f));
        if(activity.marginsX[index] < 0) {
            activity.marginsX[index] = 0;
        }

        activity.marginsY[index] = ((int)((activity.viewHeights[index] - activity.contentHeights[index] * activity.scales[index]) / 2f));
        if(activity.marginsY[index] < 0) {
            activity.marginsY[index] = 0;
        }

        // scrolled becomes true only when a position lies past its new maximum. For example,
        // scrollPosX 150 with maxScrollX 100 is pulled back to 100.
        boolean scrolled = activity.maxScrollX[index] < activity.scrollPosX[index];
        if(scrolled) {
            activity.scrollPosX[index] = activity.maxScrollX[index];
            if(activity.scrollPosX[index] < 0) {
                activity.scrollPosX[index] = 0;
            }
        }

        if(activity.maxScrollY[index] < activity.scrollPosY[index]) {
            scrolled = true;
            activity.scrollPosY[index] = activity.maxScrollY[index];
            if(activity.scrollPosY[index] < 0) {
                activity.scrollPosY[index] = 0;
            }
        }

        // Slot kind 34 gets half the density-adjusted scale on both axes.
        if(this.slot.kind == 34) {
            this.slot.setScale(activity.scales[index] * activity.density / 2f, activity.scales[index] * activity.density / 2f);
        }
        else {
            this.slot.setScale(activity.scales[index] * activity.density, activity.scales[index] * activity.density);
        }

        // scrollTo runs only when a position was clamped.
        if(scrolled) {
            activity.scrollViews[index].scrollTo(activity.scrollPosX[index], activity.scrollPosY[index]);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.viewWidths[index], activity.viewHeights[index]);
        params.setMargins(activity.marginsX[index], activity.marginsY[index], activity.marginsX[index], activity.marginsY[index]);

        // Any exception from setLayoutParams is caught and ignored, so this step never throws out
        // of the runnable.
        try {
            activity.scrollViews[index].setLayoutParams(params);
        }
        catch(Exception e) {
        }
    }
}
