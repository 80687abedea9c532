// Stand-in for the AppLovin MAX SDK's banner view: only its type is used, so it is a plain View.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

/** An empty view standing for a MAX banner. */
public class MaxAdView extends View {
    public MaxAdView(Context context) {
        super(context);
    }
}
