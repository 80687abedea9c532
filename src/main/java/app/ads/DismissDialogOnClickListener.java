/*
 * On any button click, posts a task to the UI thread that dismisses currentDialog and clears the
 * field.
 */
package app.ads;

import android.content.DialogInterface;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class DismissDialogOnClickListener implements DialogInterface.OnClickListener {
        public final AroundUsefulTrafficinformationActivity activity;

        public DismissDialogOnClickListener(AroundUsefulTrafficinformationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // The null check makes repeated clicks harmless: only the first posted task
                    // dismisses, and later ones see null. System.gc is only a request to the
                    // runtime.
                    if (activity.currentDialog != null) {
                        activity.currentDialog.dismiss();
                        activity.currentDialog = null;
                        System.gc();
                    }
                }
            });
        }
    }
