/*
 * Robolectric tests for the map client layer: loading the host's creator, one-time initialization
 * that installs proxy delegates into static holders, forwarding of camera, map type and UI setting
 * calls to the host map, rebuilding GoogleMapOptions and StreetViewPanoramaOptions from hand-built
 * parcels, and forwarding of street view lifecycle calls. The parcel helpers write the same
 * headers these creators read, an int with a size in the high 16 bits and an id in the low 16.
 * Initialization state is static, so any test that needs it calls initialize(app) itself.
 */
package app.map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.*;
import app.map.common.CommonUtils;
import app.map.errors.UnavailableException;
import app.map.remote.*;
import app.map.support.InternalDelegateHolder;
import app.map.wrapper.*;
import com.google.android.gms.maps.*;
import com.google.android.gms.maps.internal.StreetViewPanoramaViewImpl;
import com.google.android.gms.maps.model.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapsClientTest {
    private final Context app = RuntimeEnvironment.getApplication();
    // Cannot load the host's creator.
    private final Context noHost = new ContextWrapper(app) {
        @Override
        public ClassLoader getClassLoader() {
            // A class loader with a null parent delegates only to the bootstrap loader, so the
            // app's and the host's classes cannot be found through this context.
            return new ClassLoader(null) {};
        }
    };

    @Test
    public void initializeStoresDelegatesOnce() throws Exception {
        assertEquals(1, assertThrows(UnavailableException.class, () -> CreatorLoader.load(noHost)).errorCode);

        // These holders are static and shared by every test in the run, so they are reset first; a
        // failed load then returns 1 and leaves the flag unset, which lets a later call try again.
        MapInitializer.initialized = false;
        CommonUtils.cameraUpdateFactory = null;
        InternalDelegateHolder.delegate = null;
        assertEquals(1, MapInitializer.initialize(noHost));
        assertFalse(MapInitializer.initialized);

        assertEquals(0, MapInitializer.initialize(app));
        assertTrue(CommonUtils.cameraUpdateFactory instanceof CameraUpdateFactoryProxy);
        assertTrue(InternalDelegateHolder.delegate instanceof InternalDelegateProxy);
        // Later calls return 0 at once.
        assertEquals(0, MapInitializer.initialize(noHost));
    }

    @Test
    public void readyMapReachesHost() throws Exception {
        MapInitializer.initialize(app);
        MapView view = new MapView(app);
        MapDelegateWrapper[] ready = {null};
        view.getMapAsync(new MapReadyAdapter(m -> ready[0] = m));
        // The ready callback's result is read only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        MapDelegateWrapper map = ready[0];
        assertTrue(map.delegate instanceof MapDelegateProxy);

        // The update from the static factory is wrapped in a ValueHolder before it is passed on.
        // view.map is the host's own map, so its camera shows what arrived there, and
        // getCameraPosition reads the same camera back through the proxy.
        map.moveCamera(new ValueHolder(CommonUtils.cameraUpdateFactory.newCameraUpdate(
                new CameraPosition(new LatLng(35.5, 139.25), 12f, 0f, 0f))));
        assertEquals(35.5, view.map.camera.target.latitude, 0);
        CameraPosition back = map.delegate.getCameraPosition();
        assertEquals(139.25, back.target.longitude, 0);
        assertEquals(12f, back.zoom, 0);

        map.delegate.setMapType(3);
        map.delegate.setTrafficEnabled(true);
        map.delegate.setBuildingsEnabled(true);
        assertEquals(3, view.map.mapType);
        assertTrue(view.map.trafficEnabled);
        assertTrue(view.map.buildingsEnabled);

        // Set in code order; after each call exactly codes 1..n are on.
        var ui = map.delegate.getUiSettings();
        boolean[] on = view.map.uiSettings.enabled;
        ui.setZoomControlsEnabled(true); onUpTo(on, 1);
        ui.setIndoorEnabled(true); onUpTo(on, 2);
        ui.setMyLocationButtonEnabled(true); onUpTo(on, 3);
        ui.setCompassEnabled(true); onUpTo(on, 4);
        ui.setScrollGesturesEnabled(true); onUpTo(on, 5);
        ui.setRotateGesturesEnabled(true); onUpTo(on, 6);
        ui.setTiltGesturesEnabled(true); onUpTo(on, 7);
        ui.setZoomGesturesEnabled(true); onUpTo(on, 8);
    }

    @Test
    public void creatorsRebuildOptions() {
        Parcel p = begin();
        // Each byte field is written as a 4-byte int whose value is its own id, so the array check
        // below shows which option each id landed in; ids 4, 5 and 16 to 18 are written
        // separately.
        for (int id : new int[] {2, 3, 6, 7, 8, 9, 10, 11, 12, 14, 15}) field(p, id, id);
        p.writeInt(8 << 16 | 13); // unknown id 13, skipped whole
        // These 8 bytes, a header and the value 99, form the body of unknown field 13 and are
        // skipped with it, so zOrderOnTop keeps the 2 written first.
        field(p, 2, 99);
        field(p, 4, 3);
        put(p, 5, new CameraPosition(new LatLng(1.5, 2.5), 9f, 0f, 0f));
        p.writeInt(4 << 16 | 16);
        p.writeFloat(3.5f);
        p.writeInt(17); // size 0: null
        put(p, 18, new LatLngBounds(new LatLng(1, 2), new LatLng(3, 4)));
        var o = map(end(p));
        assertArrayEquals(new byte[] {2, 3, 6, 7, 8, 9, 10, 11, 12, 14, 15}, new byte[] {o.zOrderOnTop,
                o.useViewLifecycleInFragment, o.zoomControlsEnabled, o.compassEnabled, o.scrollGesturesEnabled,
                o.zoomGesturesEnabled, o.tiltGesturesEnabled, o.rotateGesturesEnabled, o.liteMode,
                o.mapToolbarEnabled, o.ambientEnabled});
        assertEquals(3, o.mapType);
        assertEquals(2.5, o.camera.target.longitude, 0);
        assertEquals(3.5f, o.minZoomPreference, 0);
        assertNull(o.maxZoomPreference);
        assertEquals(4, o.latLngBoundsForCameraTarget.northeast.longitude, 0);

        // The same helpers build street view options; the camera is made as zoom 2, tilt 3,
        // bearing 4, so bearing reads back as 4f.
        p = begin();
        put(p, 2, new StreetViewPanoramaCamera(2f, 3f, 4f));
        put(p, 3, "pano");
        put(p, 4, new LatLng(5, 6));
        field(p, 5, 50);
        for (int id = 6; id <= 10; id++) field(p, id, id);
        put(p, 11, new StreetViewSource(1));
        var s = streetView(end(p));
        assertEquals(4f, s.camera.bearing, 0);
        assertEquals("pano", s.panoramaId);
        assertEquals(6, s.position.longitude, 0);
        assertEquals(Integer.valueOf(50), s.radius);
        assertArrayEquals(new byte[] {6, 7, 8, 9, 10}, new byte[] {s.userNavigationEnabled, s.zoomGesturesEnabled,
                s.panningGesturesEnabled, s.streetNamesEnabled, s.useViewLifecycleInFragment});
        assertEquals(1, s.source.type);

        assertNull(streetView(raw(4 << 16 | 20293, 5)).radius); // an Integer of size 0
        // Missing fields: bytes -1 for the map, 0 for street view.
        var none = map(raw(20293));
        assertEquals(-1, none.zOrderOnTop);
        assertNull(none.camera);
        assertEquals(0, streetView(raw(20293)).userNavigationEnabled);
    }

    @Test
    public void malformedParcelsThrow() {
        Class<BadParcelableException> bad = BadParcelableException.class;
        // An object past the parcel's end, though its one field ends where it does.
        assertThrows(bad, () -> map(raw(100 << 16 | 20293, 96 << 16 | 13)));
        // A byte, int and Float field of 8 bytes.
        for (int id : new int[] {2, 4, 16}) assertThrows(bad, () -> map(raw(12 << 16 | 20293, 8 << 16 | id, 3, 0)));
        // Street view's Integer radius, field 5, is rejected the same way when its body is 8 bytes
        // long.
        assertThrows(bad, () -> streetView(raw(12 << 16 | 20293, 8 << 16 | 5, 3, 0)));
        assertThrows(bad, () -> map(raw(4 << 16 | 20293, 4 << 16 | 2, 1))); // field overruns the object
    }

    @Test
    public void streetViewReachesHost() throws Exception {
        // The host records its last lifecycle call in state, so each step checks that the proxy
        // forwarded exactly that call.
        var host = new StreetViewPanoramaViewImpl();
        var sv = new StreetViewPanoramaViewProxy(host);
        sv.onCreate(new Bundle());
        assertEquals("created", host.state);
        sv.onStart(); assertEquals("started", host.state);
        sv.onResume(); assertEquals("resumed", host.state);
        sv.onPause(); assertEquals("paused", host.state);
        sv.onStop(); assertEquals("stopped", host.state);
        sv.onDestroy(); assertEquals("destroyed", host.state);

        assertSame(host.view, sv.getView().asBinder());
        StreetViewPanoramaDelegate[] ready = {null};
        // The callback runs inside setOnReadyCallback with no looper idling, and it receives a
        // proxy over the host's panorama.
        sv.setOnReadyCallback(new StreetViewReadyAdapter(w -> ready[0] = w.delegate));
        assertTrue(ready[0] instanceof StreetViewPanoramaProxy);
        assertSame(host.panorama, ready[0].asBinder());
    }

    /**
     * Checks every code: 1 through n must be on, and 0 and everything above n off. For n = 3,
     * on[1..3] must be true and on[0] and on[4..] false.
     */
    private static void onUpTo(boolean[] on, int n) {
        for (int code = 0; code < on.length; code++) assertEquals("code " + code, code >= 1 && code <= n, on[code]);
    }

    private static GoogleMapOptions map(Parcel p) {
        return (GoogleMapOptions) new MapOptionsCreator().createFromParcel(p);
    }

    private static StreetViewPanoramaOptions streetView(Parcel p) {
        return (StreetViewPanoramaOptions) new StreetViewOptionsCreator().createFromParcel(p);
    }

    // Object header: size in the high 16 bits, id 20293; end() fills in the size.
    private static Parcel begin() {
        Parcel p = Parcel.obtain();
        p.writeInt(0);
        return p;
    }

    private static Parcel end(Parcel p) {
        p.setDataPosition(0);
        // The size leaves out the 4-byte header itself, so a parcel of 28 bytes gets size 24; the
        // position then returns to 0 so that the creator starts at the header.
        p.writeInt((p.dataSize() - 4) << 16 | 20293);
        p.setDataPosition(0);
        return p;
    }

    private static Parcel raw(int... ints) {
        Parcel p = Parcel.obtain();
        for (int i : ints) p.writeInt(i);
        // The ints are written exactly as given, so callers spell out headers themselves:
        // raw(20293) is an object of size 0 with no fields.
        p.setDataPosition(0);
        return p;
    }

    private static void field(Parcel p, int id, int value) {
        // Short form: size 4 in the high 16 bits and the id in the low 16, then the value as one
        // int.
        p.writeInt(4 << 16 | id);
        p.writeInt(value);
    }

    // A field in the long form: 0xFFFF, then the size as an int.
    private static void put(Parcel p, int id, Object v) {
        p.writeInt(0xFFFF0000 | id);
        // The size is not known until the value is written, so a zero placeholder holds its place
        // and is patched below.
        p.writeInt(0);
        int start = p.dataPosition();
        if (v instanceof String) p.writeString((String) v);
        else ((Parcelable) v).writeToParcel(p, 0);
        p.writeInt(-1); // data the reader does not know, skipped by size
        int end = p.dataPosition();
        // Steps back to the placeholder just before start and writes the body length, which counts
        // the value and the trailing -1, then returns to the end so later writes append.
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }
}
