/*
 * Closes the activity's currentDialog when a dialog button is clicked, doing the work in a task
 * posted with runOnUiThread.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
        public final AroundUsefulTrafficinformationActivity activity;

        public DismissDialogListener(AroundUsefulTrafficinformationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // The field is read once into n and cleared after the dismissal, so a second
                    // click, whenever it lands, finds null and does nothing.
                    AlertDialog n = activity.currentDialog;
                    if (n != null) {
                        n.dismiss();
                        activity.currentDialog = null;
                        System.gc();
                    }
                }
            });
        }
    }
