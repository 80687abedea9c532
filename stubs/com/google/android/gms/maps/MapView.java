// Stand-in for Google Play services' MapView: shows the camera and traffic state as text, no tiles.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.internal.GoogleMapImpl;
import com.google.android.gms.maps.internal.HostBinder;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * Draws a plain background with the camera target, zoom and traffic state; the same text is the
 * content description. A long press reports its point to the map's long-click listener.
 */
public class MapView extends View {
    public final GoogleMapImpl map = new GoogleMapImpl(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public MapView(Context context) {
        super(context);
        paint.setColor(0xFF333333);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.longClick(pointAt(e.getX() - getWidth() / 2f, e.getY() - getHeight() / 2f));
            }
        });
        refresh();
    }

    /**
     * Calls the callback with code 1 and the map, posted to the main looper.
     */
    public void getMapAsync(IInterface callback) {
        new Handler(Looper.getMainLooper()).post(() -> HostBinder.callback(callback.asBinder(),
                "com.google.android.gms.maps.internal.IOnMapReadyCallback", map));
    }

    /**
     * Updates the text after a change of the map.
     */
    public void refresh() {
        LatLng target = map.camera.target;
        setContentDescription(String.format(Locale.US, "%.5f, %.5f  zoom %.1f  traffic %s",
                target.latitude, target.longitude, map.camera.zoom, map.trafficEnabled ? "on" : "off"));
        invalidate();
    }

    /**
     * The point at an offset in pixels from the view's centre, by Web Mercator.
     */
    LatLng pointAt(float dx, float dy) {
        double world = 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.camera.zoom);
        LatLng target = map.camera.target;
        double sin = Math.sin(Math.toRadians(target.latitude));
        double x = (target.longitude + 180) / 360 * world + dx;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world + dy;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world)))), x / world * 360 - 180);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE8E4D8);
        canvas.drawText(String.valueOf(getContentDescription()), paint.getTextSize(), paint.getTextSize() * 2, paint);
    }
}
