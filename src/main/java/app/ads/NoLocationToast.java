/*
 * Shows a long toast with a fixed Japanese message on the activity. Toast needs a thread with a
 * Looper, so this Runnable should be run on the UI thread.
 */
package app.ads;

import android.widget.Toast;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class NoLocationToast implements Runnable {
        public final AroundUsefulTrafficinformationActivity activity;

        public NoLocationToast(AroundUsefulTrafficinformationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            Toast.makeText(activity, "場所が見つかりませんでした。", Toast.LENGTH_LONG).show();
        }
    }
