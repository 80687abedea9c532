/*
 * Dismisses the activity's current dialog when Back is pressed, but only once the dialog has seen
 * one key event. While dialogKeyArmed is false, the first event just arms it and is passed on.
 * After that, Back key-down and key-up events are both consumed, and each posts a dismissal to the
 * UI thread.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.KeyEvent;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class BackKeyDismissHandler implements DialogInterface.OnKeyListener {
    public final AroundUsefulTrafficinformationActivity activity;

    public BackKeyDismissHandler(AroundUsefulTrafficinformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (activity.dialogKeyArmed) {
            if (event.getAction() == KeyEvent.ACTION_DOWN || event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both the down and the up event post this task, so the second run
                            // finds currentDialog already null and does nothing.
                            if (activity.currentDialog != null) {
                                activity.currentDialog.dismiss();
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
