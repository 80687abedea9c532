/*
 * Intercepts every navigation in the ad WebView. The target URL goes into activity.adClickUrl, and
 * message 2 is sent to adHandler, which decides what to do with it.
 */
package app.ads;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

@SuppressWarnings("deprecation")
public class MapWebViewClient extends WebViewClient {
        public final AroundUsefulTrafficinformationActivity activity;

        public MapWebViewClient(AroundUsefulTrafficinformationActivity activity) {
            this.activity = activity;
        }

        /**
         * Android 7.0 and later call this request-based overload, and older versions call the
         * String one below. Both return true, so the WebView itself never loads the page.
         */
        @TargetApi(android.os.Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            activity.adClickUrl = request.getUrl().toString();
            activity.adHandler.sendEmptyMessage(2);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            activity.adClickUrl = url;
            activity.adHandler.sendEmptyMessage(2);
            return true;
        }
    }
