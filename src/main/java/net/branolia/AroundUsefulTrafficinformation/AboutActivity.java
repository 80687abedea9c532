/*
 * Shows the app name and its installed version name in one padded text view, black on white. The
 * version stays empty when the package lookup fails.
 */
package net.branolia.AroundUsefulTrafficinformation;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

public class AboutActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// 10 dp in pixels: at density 2.0 the padding is 20 px, and the cast drops any fraction.
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		TextView textView = new TextView(this);
		textView.setPadding(padding, padding, padding, padding);
		textView.setBackgroundColor(Color.argb(255, 255, 255, 255));
		textView.setTextColor(Color.argb(255, 0, 0, 0));
		textView.setText(getString(R.string.app_name) + "\nバージョン " + version);
		setContentView(textView);
	}
}
