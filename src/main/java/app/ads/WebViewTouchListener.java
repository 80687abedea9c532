/*
 * Passes each touch to the ad WebView and, on a finger-down, asks adHandler for message 1 half a
 * second later.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class WebViewTouchListener implements View.OnTouchListener {
        public final AroundUsefulTrafficinformationActivity activity;

        public WebViewTouchListener(AroundUsefulTrafficinformationActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                activity.webAdView.onTouchEvent(event);
            } catch (Exception e) {
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                activity.adHandler.sendEmptyMessageDelayed(1, 500);
            }

            // Returning true consumes the event, so the WebView sees touches only through the
            // explicit onTouchEvent call above, and any exception from that call is dropped.
            return true;
        }
    }
