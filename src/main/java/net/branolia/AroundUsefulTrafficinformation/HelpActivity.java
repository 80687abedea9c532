/*
 * Shows a fixed Japanese help text, black on white, inside a scroll view so that text longer than
 * the screen can scroll; it reads no settings.
 */
package net.branolia.AroundUsefulTrafficinformation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class HelpActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Converts 10 dp to pixels using the screen density and truncates the result: at density
		// 2.0 each side gets 20 px.
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		TextView textView = new TextView(this);
		textView.setPadding(padding, padding, padding, padding);
		textView.setTextColor(Color.argb(255, 0, 0, 0));
		textView.setText("・起動すると現在地の地図を渋滞情報付きで表示します。\n"
				+ "・現在地が分からないときは、設定の「デフォルトの地域」を表示します。\n"
				+ "・地図を長押しすると、その地点をお気に入り地点(100件まで)に登録できます。\n"
				+ "・メニューから登録したお気に入り地点へ移動できます。\n"
				+ "・設定では、デフォルトの地域と初期GoogleMapズームを変更できます。\n"
				+ "・戻るキーで終了の確認を表示します。");
		ScrollView scrollView = new ScrollView(this);
		scrollView.setBackgroundColor(Color.argb(255, 255, 255, 255));
		scrollView.addView(textView);
		setContentView(scrollView);
	}
}
