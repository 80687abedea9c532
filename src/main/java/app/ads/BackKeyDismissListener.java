/*
 * Closes the activity's currentDialog on Back once the listener is armed. While dialogKeyArmed is
 * off, the listener turns it on and returns false, so that first key still reaches the dialog.
 * After that, Back on either key down or key up returns true and queues a dismissal on the UI
 * thread.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class BackKeyDismissListener implements DialogInterface.OnKeyListener {
        public final AroundUsefulTrafficinformationActivity activity;

        public BackKeyDismissListener(AroundUsefulTrafficinformationActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (activity.dialogKeyArmed) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        || (event.getAction() == KeyEvent.ACTION_UP)) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                // Reading the field once into n keeps the null check and the
                                // dismiss on the same dialog. Clearing currentDialog afterwards
                                // makes the task queued for the other half of the key press a
                                // no-op.
                                AlertDialog n = activity.currentDialog;
                                if (n != null) {
                                    n.dismiss();
                                    activity.currentDialog = null;
                                    System.gc();
                                }
                            }
                        });
                        return true;
                    }
                }
            } else {
                activity.dialogKeyArmed = true;
            }
            return false;
        }
    }
