/*
 * Forwards any button click on a dialog to the activity's handleClose, ignoring both the dialog
 * and which button was pressed, so all closing behavior is decided there.
 */
package app.ads;

import android.content.DialogInterface;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class CloseButtonListener implements DialogInterface.OnClickListener {
        public final AroundUsefulTrafficinformationActivity activity;

        public CloseButtonListener(AroundUsefulTrafficinformationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.handleClose();
        }
    }
