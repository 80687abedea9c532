/*
 * Records the last clicked list position as the only element of selections, clearing earlier picks
 * first, so element 0 always holds the current choice that GeocodeSaveListener reads.
 */
package app.ads;

import android.content.DialogInterface;

import java.util.List;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity.FavoriteSlotPicker;

public class ItemSelectListener implements DialogInterface.OnClickListener {
    public final List selections;

    public ItemSelectListener(FavoriteSlotPicker parent, List selections) {
        this.selections = selections;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        selections.clear();
        selections.add(which);
    }
}
