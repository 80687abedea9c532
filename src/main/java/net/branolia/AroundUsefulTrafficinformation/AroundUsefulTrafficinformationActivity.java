/*
 * Ties the map, the saved favourites, the ad banners and a set of seven scroll slots to one
 * activity. onCreate loads the favourites from preferences, starts the map asynchronously when
 * MapInitializer reports success, and starts the ad chain. startMap then configures the map and
 * moves the camera, so map stays null until then and camera calls must wait for it. Ad and slot
 * helper classes call back into the public fields and methods, and onResume starts a status thread
 * each time.
 */
package net.branolia.AroundUsefulTrafficinformation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.ads.AdMobListener;
import app.ads.BackKeyDismissHandler;
import app.ads.BannerAdRunnable;
import app.ads.CloseButtonListener;
import app.ads.ConsentFormCallback;
import app.ads.DismissDialogListener;
import app.ads.FacebookBannerLoader;
import app.ads.NoLocationToast;
import app.ads.ScrollLayoutUpdater;
import app.ads.StatusUpdater;
import app.ads.WebViewCreator;
import app.map.common.CommonUtils;
import app.map.support.RemoteCallException;
import app.map.wrapper.LongClickListenerAdapter;
import app.map.wrapper.MapDelegateWrapper;
import app.map.wrapper.MapInitializer;
import app.map.wrapper.MapReadyAdapter;
import app.map.wrapper.MapReadyListener;
import app.map.wrapper.UiSettingsWrapper;
import app.map.wrapper.ValueHolder;

import com.google.ads.consent.ConsentForm;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.inmobi.ads.InMobiBanner;
import com.smaato.sdk.banner.widget.BannerView;

/**
 * The map of where the user is, with the traffic layer on. A long press registers one of 100
 * favourite places; the menu moves the camera to them and opens the settings. A banner at the
 * bottom falls through AdMob, Facebook, InMobi, Smaato and the HTML banner.
 */
public class AroundUsefulTrafficinformationActivity extends Activity {
	/**
	 * Menu id of the settings item. It lies outside 0..99, the ids of the favourite items, so
	 * onOptionsItemSelected can tell them apart.
	 */
	public static final int MENU_SETTINGS = 100;
	/** Approximate centres of the default areas, in SetKenActivity's order (latitude, longitude). */
	public static final double[][] areaCenters = {
			{43.804, 143.896}, {43.771, 142.365}, {42.985, 144.381}, {43.100, 141.350},
			{43.000, 141.350}, {41.769, 140.729}, {40.822, 140.747}, {40.603, 140.464},
			{40.512, 141.488}, {39.720, 140.103}, {39.702, 141.154}, {38.255, 140.340},
			{38.914, 139.836}, {38.727, 139.827}, {37.922, 140.117}, {38.300, 140.800},
			{38.220, 140.930}, {38.220, 140.830}, {38.300, 140.950}, {37.761, 140.475},
			{37.400, 140.359}, {36.366, 140.471}, {36.599, 140.651}, {36.322, 139.003},
			{36.389, 139.063}, {36.555, 139.883}, {36.147, 139.389}, {35.925, 139.486},
			{35.891, 139.791}, {35.607, 140.106}, {35.750, 139.950}, {35.780, 140.320},
			{35.100, 140.000}, {35.681, 139.767}, {35.700, 139.700}, {35.680, 139.400},
			{35.480, 139.620}, {35.300, 139.550}, {35.330, 139.200}, {35.662, 138.568},
			{36.648, 138.194}, {36.190, 137.960}, {37.916, 139.036}, {37.446, 138.851},
			{36.720, 137.100}, {36.561, 136.656}, {36.064, 136.219}, {35.645, 136.055},
			{35.130, 138.780}, {35.309, 138.935}, {34.976, 138.383}, {34.720, 137.800},
			{35.400, 136.700}, {35.170, 136.908}, {35.170, 136.830}, {35.170, 137.000},
			{35.100, 136.980}, {35.083, 137.156}, {34.955, 137.174}, {34.769, 137.392},
			{34.900, 136.880}, {34.965, 136.624}, {34.719, 136.506}, {34.487, 136.709},
			{34.690, 135.500}, {34.730, 135.500}, {34.680, 135.550}, {34.800, 135.500},
			{34.780, 135.620}, {34.573, 135.483}, {34.460, 135.371}, {34.690, 135.196},
			{34.738, 135.342}, {34.643, 134.997}, {35.011, 135.768}, {34.950, 135.750},
			{34.884, 135.800}, {35.000, 135.950}, {34.685, 135.805}, {34.500, 135.800},
			{34.226, 135.167}, {33.728, 135.378}, {35.468, 133.049}, {35.367, 132.755},
			{34.396, 132.459}, {34.450, 132.450}, {34.450, 133.250}, {35.501, 134.235},
			{35.428, 133.331}, {34.662, 133.935}, {34.585, 133.772}, {34.343, 134.047},
			{33.839, 132.766}, {34.070, 134.555}, {33.559, 133.531}, {34.178, 131.474},
			{33.952, 131.247}, {33.958, 130.941}, {34.167, 132.219}, {33.883, 130.875},
			{33.870, 130.750}, {33.590, 130.402}, {33.580, 130.320}, {33.530, 130.420},
			{33.319, 130.508}, {33.300, 130.300}, {33.220, 130.300}, {33.378, 130.506},
			{32.850, 129.950}, {33.180, 129.715}, {32.803, 130.708}, {33.240, 131.610},
			{31.950, 131.420}, {31.870, 131.420}, {32.582, 131.665}, {31.720, 131.062},
			{31.597, 130.557}, {26.592, 127.977}, {26.334, 127.801}, {26.212, 127.681},
	};

	/**
	 * Static, so these are shared by every instance of the activity in the process and outlive any
	 * one of them.
	 */
	public static boolean smaatoBannerShown;
	public static boolean maxBannerShown;
	public static boolean skipWebAdDelay;
	public static LinearLayout smaatoBannerLayout;
	public static BannerView smaatoBannerView;
	public static View sharedAdView;
	public static View staticAdView;

	/**
	 * Screen density from onCreate, for converting dp to pixels.
	 */
	public float density;
	public MapView mapView;
	/**
	 * Set only by startMap once the map is ready. It is null before then and whenever
	 * MapInitializer fails, which is why the menu and permission-result paths check it.
	 */
	public MapDelegateWrapper map;

	/**
	 * Favourite slot i is favoriteLatitudes[i], favoriteLongitudes[i] and favoriteAddresses[i]. An
	 * empty address marks an unused slot, whose coordinates load as 0.0.
	 */
	public double[] favoriteLatitudes = new double[100];
	public double[] favoriteLongitudes = new double[100];
	public String[] favoriteAddresses = new String[100];
	public int selectedFavoriteIndex;
	public double currentLatitude;
	public double currentLongitude;

	public ViewGroup adContainer;
	public View adPlaceholder;
	public LinearLayout adLayout;
	public LinearLayout adFrame;
	public AdView adMobView;
	public com.facebook.ads.AdView facebookAdView;
	public InMobiBanner inMobiBanner;
	public LinearLayout inMobiLayout;
	public View extraAdView;
	public View auxAdView;
	public WebView webAdView;
	public LinearLayout webAdLayout;
	public Thread webAdThread;
	/** The network now showing: 0 AdMob, 1 Facebook, 2 HTML banner, 4 InMobi, 6 Smaato, -1 none. */
	public int adKind = -1;
	public boolean adMobLoaded;
	public boolean facebookLoaded;
	public boolean inMobiActive;
	public boolean otherAdLoading;
	public boolean otherAdLoaded;
	public boolean otherAdShown;
	public boolean adsSuppressed;
	public String adClickUrl;
	/**
	 * Bound to the main looper, so handleMessage runs on the UI thread whatever thread sends the
	 * message.
	 */
	public Handler adHandler;
	public ConsentForm consentForm;

	/**
	 * The exit dialog most recently shown by the back key.
	 */
	public AlertDialog currentDialog;
	public boolean dialogKeyArmed;

	// Items: 0 shown, 1 loading. Slots show an item each; -1 marks an unused slot.
	public int[] itemReloadFlags = new int[18];
	/**
	 * Indexed by item, 0 to 17. reloadItem sets 1 and refreshItems sets 0.
	 */
	public int[] itemStates = new int[18];
	public boolean[] itemDirty = new boolean[18];
	/**
	 * The item shown in each of the seven slots. redraw and redrawAlt skip slots still at -1
	 * unless asked to redraw all.
	 */
	public int[] slotItems = {-1, -1, -1, -1, -1, -1, -1};
	public ScrollSlot[] slotHolders = new ScrollSlot[7];
	public boolean altRedraw;
	public ScrollView[] scrollViews = new ScrollView[7];
	/**
	 * Scroll geometry per slot; each of these arrays has one entry per slot, indexed like
	 * slotHolders.
	 */
	public int[] minScrollX = new int[7];
	public int[] maxScrollX = new int[7];
	public int[] minScrollY = new int[7];
	public int[] maxScrollY = new int[7];
	public int[] contentWidths = new int[7];
	public int[] contentHeights = new int[7];
	public int[] viewWidths = new int[7];
	public int[] viewHeights = new int[7];
	public int[] marginsX = new int[7];
	public int[] marginsY = new int[7];
	public int[] scrollPosX = new int[7];
	public int[] scrollPosY = new int[7];
	/**
	 * Every slot starts unscaled.
	 */
	public float[] scales = {1f, 1f, 1f, 1f, 1f, 1f, 1f};

	/** The map's long-click listener: MapLongClickListenerStub reaches the activity through it. */
	public static class FavoriteSlotPicker implements MapDelegateWrapper.LongClickListener {
		public final AroundUsefulTrafficinformationActivity activity;

		public FavoriteSlotPicker(AroundUsefulTrafficinformationActivity activity) {
			this.activity = activity;
		}
	}

	/** The view of one slot; a size change recomputes its scroll layout. */
	public static class ScrollSlot extends View {
		public final AroundUsefulTrafficinformationActivity activity;
		public final int index;
		public final int kind;

		/**
		 * kind is stored as given; onCreate passes 0 for every slot.
		 */
		public ScrollSlot(AroundUsefulTrafficinformationActivity activity, int index, int kind) {
			super(activity);
			this.activity = activity;
			this.index = index;
			this.kind = kind;
		}

		public void setScale(float x, float y) {
			setScaleX(x);
			setScaleY(y);
		}

		/** Called from the status pass's thread when the slot's item is shown. */
		public void update(int slot) {
			// This runs off the UI thread, so the layout work is handed to runOnUiThread.
			activity.runOnUiThread(new ScrollLayoutUpdater(this));
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// post queues the layout pass on the view's message queue instead of running it inside
			// the size callback.
			post(new ScrollLayoutUpdater(this));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		density = getResources().getDisplayMetrics().density;
		setContentView(R.layout.main);
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// All 100 slots are read. An unset slot's default string 0 parses to 0.0, and its empty
		// address keeps it out of the menu.
		for (int i = 0; i < 100; i++) {
			favoriteLatitudes[i] = Double.parseDouble(sp.getString("favlat" + i, "0"));
			favoriteLongitudes[i] = Double.parseDouble(sp.getString("favlng" + i, "0"));
			favoriteAddresses[i] = sp.getString("favaddr" + i, "");
		}
		// Each slot view sits in its own ScrollView; the scroll views are created here but not
		// attached to the layout.
		for (int i = 0; i < 7; i++) {
			scrollViews[i] = new ScrollView(this);
			slotHolders[i] = new ScrollSlot(this, i, 0);
			scrollViews[i].addView(slotHolders[i]);
		}

		// A non-zero result leaves mapView and map unset, so no map is shown and favourite menu
		// items fall through to the default handling.
		if (MapInitializer.initialize(this) == 0) {
			mapView = new MapView(this);
			((FrameLayout) findViewById(R.id.mapArea)).addView(mapView);
			// The ready callback arrives later, and only then does startMap set map.
			mapView.getMapAsync(new MapReadyAdapter(new MapReadyListener() {
				@Override
				public void onMapReady(MapDelegateWrapper wrapper) {
					startMap(wrapper);
				}
			}));
		}

		adContainer = (ViewGroup) findViewById(R.id.adContainer);
		adPlaceholder = findViewById(R.id.adPlaceholder);
		adLayout = new LinearLayout(this);
		adFrame = new LinearLayout(this);
		adHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// 2: a link of the HTML banner was followed; 1: a press on it, opened where it hit a link.
				String url = adClickUrl;
				// what 1 discards adClickUrl and uses the link under the last touch; any other
				// what opens adClickUrl. A hit on anything but a link leaves url null, and nothing
				// opens.
				if (msg.what == 1) {
					url = null;
					WebView.HitTestResult hit = webAdView == null ? null : webAdView.getHitTestResult();
					if (hit != null && hit.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
						url = hit.getExtra();
					}
				}
				if (url != null) {
					// startActivity throws when no installed app handles the URL. The exception is
					// dropped, so a bad ad link does not end the activity.
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (Exception e) {
					}
				}
			}
		};
		// The consent form loads only while no adManager value is stored; handleConsentUnavailable
		// stores one.
		if (!sp.contains("adManager")) {
			consentForm = new ConsentForm(this, new ConsentFormCallback(this));
			consentForm.load();
		}
		// With AdMob stopped, the chain starts at the Facebook banner. Otherwise an AdMob view is
		// created and its listener drives the next step.
		if (areAdsDisabled()) {
			runOnUiThread(new FacebookBannerLoader(this));
		} else {
			adMobView = new AdView(this);
			adMobView.setAdListener(new AdMobListener(this));
			adMobView.loadAd();
		}
	}

	public void startMap(MapDelegateWrapper wrapper) {
		map = wrapper;
		try {
			// The UI settings are fetched once and wrapped before their flags are set. Any
			// RemoteException in this block becomes an unchecked RemoteCallException.
			map.uiSettings = new UiSettingsWrapper(map.delegate.getUiSettings());
			map.uiSettings.delegate.setZoomControlsEnabled(true);
			map.uiSettings.delegate.setCompassEnabled(true);
			map.delegate.setTrafficEnabled(true);
			map.delegate.setOnMapLongClickListener(new LongClickListenerAdapter(new FavoriteSlotPicker(this)));
		} catch (RemoteException e) {
			throw new RemoteCallException(e);
		}
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// The zoom preference is stored as a string, with a default of 10.
		float zoom = Float.parseFloat(sp.getString("dfzoomlv", "10"));
		// Without a location the camera falls back to a default area from preferences. ndefaulta
		// 18, or -1, selects areaCenters[18], which is 38.300, 140.950. The stored index must lie
		// within areaCenters.
		Location location = lastKnownLocation();
		if (location != null) {
			moveCamera(location.getLatitude(), location.getLongitude(), zoom);
		} else {
			runOnUiThread(new NoLocationToast(this));
			int n = sp.getInt("ndefaulta", 18);
			if (n == -1) n = 18;
			moveCamera(areaCenters[n][0], areaCenters[n][1], zoom);
		}
		// The permission is asked for after the first camera move, and onRequestPermissionsResult
		// then retries the location.
		if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
		}
	}

	public Location lastKnownLocation() {
		// Only the fine-location permission counts, so with coarse alone this returns null.
		if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return null;
		}
		LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
		// Enabled providers are tried in the order getProviders returns them, and the first cached
		// fix wins, however old it is.
		for (String provider : lm.getProviders(true)) {
			Location location = lm.getLastKnownLocation(provider);
			if (location != null) return location;
		}
		return null;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The request code and grant results are ignored, and the location is simply looked up
		// again. The current zoom is kept, and nothing happens until the map is ready.
		Location location = lastKnownLocation();
		if (map != null && location != null) {
			moveCamera(location.getLatitude(), location.getLongitude(), cameraZoom());
		}
	}

	public void moveCamera(double latitude, double longitude, float zoom) {
		try {
			// Needs both map and CommonUtils.cameraUpdateFactory to be set. The camera is placed
			// at the given zoom with tilt 0 and bearing 0.
			map.moveCamera(new ValueHolder(CommonUtils.cameraUpdateFactory.newCameraUpdate(
					new CameraPosition(new LatLng(latitude, longitude), zoom, 0f, 0f))));
		} catch (RemoteException e) {
			throw new RemoteCallException(e);
		}
	}

	public float cameraZoom() {
		try {
			// A remote read of the live camera, so a jump to a favourite keeps the zoom the user
			// has set.
			return map.delegate.getCameraPosition().zoom;
		} catch (RemoteException e) {
			throw new RemoteCallException(e);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume starts a fresh StatusUpdater thread.
		new Thread(new StatusUpdater(this)).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_SETTINGS, 0, "設定");
		for (int i = 0; i < 100; i++) {
			// Only favourites with an address are listed. Item id i with order i+1 places them
			// after the settings item at order 0.
			if (!favoriteAddresses[i].equals("")) {
				menu.add(Menu.NONE, i, i + 1, "お気に入り地点" + (i + 1) + "[" + favoriteAddresses[i] + "]");
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == MENU_SETTINGS) {
			startActivity(new Intent(this, SettingPreferenceActivity.class));
			return true;
		}
		// Favourite ids are 0..99. Without a map, the selection goes to the default handling.
		if (id >= 0 && id < 100 && map != null) {
			moveCamera(favoriteLatitudes[id], favoriteLongitudes[id], cameraZoom());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** Rebuilds the menu of registered favourites. */
	public void refreshFavoriteViews() {
		// The menu is rebuilt from favoriteAddresses the next time it is prepared.
		invalidateOptionsMenu();
	}

	/** Stores the favourites; apply writes in the background, otherwise at once. */
	public void saveFavorites(boolean apply) {
		SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(this).edit();
		// All 100 slots are rewritten each time, empty ones included, so the stored keys match
		// what onCreate reads.
		for (int i = 0; i < 100; i++) {
			e.putString("favlat" + i, Double.toString(favoriteLatitudes[i]));
			e.putString("favlng" + i, Double.toString(favoriteLongitudes[i]));
			e.putString("favaddr" + i, favoriteAddresses[i]);
		}
		if (apply) e.apply();
		else e.commit();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back asks before closing.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			dialogKeyArmed = false;
			currentDialog = new AlertDialog.Builder(this)
					.setTitle("終了確認")
					.setMessage("アプリを終了しますか？")
					.setOnKeyListener(new BackKeyDismissHandler(this))
					.setPositiveButton("はい", new CloseButtonListener(this))
					.setNegativeButton("いいえ", new DismissDialogListener(this))
					.create();
			currentDialog.show();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	public void handleClose() {
		finish();
	}

	/** AdMob is stopped after three clicks within 30 minutes (AdMobListener). */
	public boolean areAdsDisabled() {
		// AdMob counts as stopped only when the stored value is 1.
		return PreferenceManager.getDefaultSharedPreferences(this).getInt("admob_adstop", 0) == 1;
	}

	/** After Smaato fails the HTML banner follows; after any other network, InMobi. */
	public void loadFallbackAd() {
		// adKind 6 is Smaato. After it, the HTML banner is created on a new thread, and only while
		// webAdThread is still null.
		if (adKind == 6) {
			adKind = -1;
			if (webAdThread == null) {
				webAdThread = new Thread(new WebViewCreator(this));
				webAdThread.start();
			}
		} else {
			runOnUiThread(new BannerAdRunnable(this));
		}
	}

	public void showAdKind(int kind) {
		adKind = kind;
		// Kind 2 uses the HTML banner layout, 6 the Smaato frame, and every other kind the shared
		// ad layout. The parent check avoids adding a view that is already in a layout, which
		// would throw.
		View layout = kind == 2 ? webAdLayout : kind == 6 ? adFrame : adLayout;
		if (layout != null && layout.getParent() == null) {
			adContainer.addView(layout);
		}
	}

	/** Non-personalised ads when no consent answer can be had. */
	public void handleConsentUnavailable() {
		// commit writes at once, so the adManager key exists before onCreate next checks for it.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("adManager", false).commit();
	}

	public static void detach(View view) {
		// Does nothing for null or for a view that has no parent.
		if (view != null && view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	public void removeAdMobView() {
		detach(adMobView);
		adMobView = null;
		adMobLoaded = false;
	}

	public void removeFacebookAdView() {
		detach(facebookAdView);
		// Unlike the other removers this calls destroy, so facebookAdView must be non-null here.
		facebookAdView.destroy();
		facebookAdView = null;
		facebookLoaded = false;
	}

	public void removeInMobiBanner() {
		detach(inMobiBanner);
		inMobiBanner = null;
		inMobiActive = false;
	}

	public void removeExtraAdView() {
		detach(extraAdView);
		extraAdView = null;
	}

	public void removeAuxAdView() {
		detach(auxAdView);
		auxAdView = null;
	}

	public void removeSharedAdView() {
		detach(sharedAdView);
		sharedAdView = null;
	}

	public void removeStaticAdView() {
		detach(staticAdView);
		staticAdView = null;
	}

	public void reloadItem(int item) {
		// Marks the item as loading and clears its reload flag.
		itemStates[item] = 1;
		itemReloadFlags[item] = 0;
	}

	/** Shows the items that finished loading. */
	public void refreshItems() {
		for (int i = 0; i < 18; i++) {
			// Only items flagged dirty change, and clearing the flag means each finished load is
			// shown once.
			if (itemDirty[i]) {
				itemStates[i] = 0;
				itemDirty[i] = false;
			}
		}
	}

	public void redraw(boolean all) {
		for (int k = 0; k < 7; k++) {
			// postInvalidate may be called off the UI thread. Slots without an item are skipped
			// unless all is true.
			if (all || slotItems[k] >= 0) slotHolders[k].postInvalidate();
		}
	}

	public void redrawAlt(boolean all) {
		for (int k = 0; k < 7; k++) {
			// The same rule, but the scroll views are invalidated instead of the slot views.
			if (all || slotItems[k] >= 0) scrollViews[k].postInvalidate();
		}
	}
}
