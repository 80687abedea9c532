/*
 * Shows a full-screen list where the user picks a default region: a header row followed by one row
 * for each entry of prefectureNames. onCreate turns each label into a CellItem through setText2,
 * which sizes and wraps the text by its Shift_JIS byte length, and stores it with putItem in the
 * items list that CellAdapter renders. Tapping a region row saves that region's index in default
 * SharedPreferences under "ndefaulta" and closes the activity. Tapping the header does nothing,
 * and the back key is swallowed, so the screen closes only when a region is chosen.
 */
package net.branolia.AroundUsefulTrafficinformation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class SetKenActivity extends Activity{
	public double density;
	public int itemCount;
	public ArrayList<CellItem> items;
	public CellAdapter adapter;
	public KenListView listView;
	public int cellWidth = 320;
	public int lineMode = 1;
	public int paddingPx = 1;
	public String[] prefectureNames = new String[]{"北海道(北見市)","北海道(旭川市)","北海道(釧路市周辺)","北海道(札幌市北部)","北海道(札幌市南部)","北海道(函館市周辺)","青森県(青森市)","青森県(弘前市)","青森県(八戸市)","秋田県(秋田市)","岩手県(盛岡市周辺)","山形県(山形市)","山形県(酒田市)","山形県(鶴岡市)","山形県(米沢市)","宮城県(仙台北西部)","宮城県(仙台南東部)","宮城県(仙台南西部)","宮城県(仙台北東部)","福島県(福島市)","福島県(郡山市)","茨城県(水戸市)","茨城県(日立市)","群馬県(高崎市)","群馬県(前橋市)","栃木県(栃木県全域)","埼玉県(埼玉県北部)","埼玉県(埼玉県西部)","埼玉県(埼玉県東部)","千葉県(千葉市)","千葉県(千葉県西部)","千葉県(千葉県北東部)","千葉県(千葉県南部)","東京都(東京都心部)","東京都(東京23区)","東京都(東京西部)","神奈川県(横浜・川崎)","神奈川県(湘南・三浦)","神奈川県(神奈川県西部)","山梨県(甲府市)","長野県(長野市)","長野県(松本市・塩尻市)","新潟県(新潟市)","新潟県(長岡市)","富山県(富山市・高岡市)","石川県(金沢市)","福井県(福井市)","福井県(敦賀市)","静岡県(沼津市・富士市)","静岡県(御殿場市)","静岡県(静岡市)","静岡県(浜松市・磐田市)","岐阜県(岐阜市・大垣市・各務原市)","愛知県(名古屋中心部)","愛知県(名古屋西部)","愛知県(名古屋東部)","愛知県(名古屋南東部)","愛知県(豊田市周辺)","愛知県(岡崎市周辺)","愛知県(豊橋市周辺)","愛知県(知多半島周辺)","三重県(三重県北勢)","三重県(三重県中勢)","三重県(三重県南勢)","大阪府(大阪市中心部)","大阪府(大阪市北部)","大阪府(大阪市東部)","大阪府(大阪府北部)","大阪府(大阪府北東部)","大阪府(堺市周辺)","大阪府(岸和田市周辺)","兵庫県(神戸周辺)","兵庫県(西宮周辺)","兵庫県(明石周辺)","京都府(京都市中心部)","京都府(京都市南部)","京都府(宇治市周辺)","滋賀県(滋賀県南部)","奈良県(奈良県北部)","奈良県(奈良県中部)","和歌山県(紀北周辺)","和歌山県(紀南周辺)","島根県(松江市周辺)","島根県(出雲市)","広島県(広島市中心部)","広島県(広島市周辺)","広島県(福山市・尾道市・三原市)","鳥取県(鳥取市)","鳥取県(米子市)","岡山県(岡山市周辺)","岡山県(倉敷市周辺)","香川県(高松市周辺)","愛媛県(松山市周辺)","徳島県(徳島市周辺)","高知県(高知市周辺)","山口県(山口市)","山口県(宇部市)","山口県(下関市)","山口県(岩国市)","福岡県(北九州市中心部)","福岡県(北九州市西部)","福岡県(福岡市中心部)","福岡県(福岡市西部)","福岡県(福岡市南部)","福岡県(久留米市周辺)","佐賀県(佐賀市北部)","佐賀県(佐賀市南部)","佐賀県(鳥栖市)","長崎県(長崎市・諫早市・大村市周辺)","長崎県(佐世保市周辺)","熊本県(熊本市・阿蘇方面)","大分県(大分市・別府市)","宮崎県(宮崎市北部)","宮崎県(宮崎市南部)","宮崎県(延岡市周辺)","宮崎県(都城市)","鹿児島県(鹿児島市周辺)","沖縄県(沖縄北部)","沖縄県(沖縄中部)","沖縄県(那覇)"};
	
	/**
	 * Measures text as its Shift_JIS byte count, so a full-width Japanese character counts as two
	 * and an ASCII character as one. If the encoding is unsupported, it falls back to the
	 * character count.
	 */
	public int shiftJisLength(String str){
		int i=0;
        try{
        	i = str.getBytes("Shift_JIS").length;
        }catch(java.io.UnsupportedEncodingException err){
            i=str.length();
        }
        return i;
	}

	/**
	 * Keeps itemCount in step with items.size(). An index below the count replaces that item, and
	 * an index equal to the count appends it. An index past the end fills the gap with the same
	 * item reference. For example, with itemCount 2 and i 4, the item is added at 2, 3 and 4, and
	 * itemCount becomes 5.
	 */
	public void putItem(int i,CellItem item){
		if(i < itemCount){
			items.set(i, item);
		}else if(i == itemCount){
			items.add(item);
			itemCount++;
		}else{
			while(itemCount < i){
				items.add(item);
				itemCount++;
			}
			items.add(item);
			itemCount++;
		}		
	}

	public class CellItem {
		public String text = null;
		public int textSize = 12;
		public int lineCount = 1;
		/**
		 * Maps byte length to a text size in dip for lineMode 1, shrinking from 20 to 12 as text
		 * gets longer. wideWidths plays the same role when lineMode is not 1.
		 */
		public int narrowWidths[] = {20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 16, 16, 16, 16, 13, 13,
				13, 13, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12};
		public int wideWidths[] = {20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20,
				20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 16, 16, 16, 16, 16, 16, 16, 16, 13, 13, 13, 13, 13, 13, 13, 13,
				12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12,
				12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12};
		// Wraps or truncates the text and picks a text size from its Shift_JIS byte length
		public void setText2(String aString){
			int n = shiftJisLength(aString);
			// Wraps once the byte length passes 25 per line unit. The search starts at character
			// 10 and stops at the first prefix over 26*lineMode-1 bytes. With all two-byte
			// characters, the 12-character prefix (24 bytes) passes and the 13-character one (26
			// bytes) stops the loop, so the break goes after 13 characters.
			if(n > 25 * lineMode){
				lineCount = 2;
				int i=10;
				while(i < aString.length()-1 && shiftJisLength(aString.substring(0,i)) <= 26*lineMode -1){
					i++;
				}
				aString = aString.substring(0,i) + "\n"+aString.substring(i,aString.length());
			}else{
				lineCount = 1;
			}
			// n still holds the byte length measured before the newline was added, and it is used
			// directly as the table index. Lengths beyond the table are clamped to its last entry,
			// and text longer than 53 bytes is cut and ended with "..".
			if(lineMode == 1){
				if(n >= narrowWidths.length){
					if(n > 53){
						int i=25;
						while(i < aString.length()-1 && shiftJisLength(aString.substring(0,i)) <= 53 -1){
							i++;
						}
						aString = aString.substring(0,i) + "..";
					}
					n = narrowWidths.length-1;
				}
				textSize = narrowWidths[n];
			}else{
				if(n >= wideWidths.length){
					if(n > 106){
						int i=50;
						while(i < aString.length()-1 && shiftJisLength(aString.substring(0,i)) <= 106 -2){
							i++;
						}
						aString = aString.substring(0,i) + "..";
					}
					n = wideWidths.length-1;
				}
				textSize = wideWidths[n];
			}
			if(aString == "")text = " ";
			else text = aString;
		}
	}
	
	/**
	 * Renders the shared items list, reusing row views through a CellHolder kept in each view's
	 * tag.
	 */
	public class CellAdapter extends BaseAdapter{
		public LayoutInflater inflater = null;
		public ArrayList<CellItem> items = null;
		public CellAdapter(Context context,ArrayList<CellItem> items){
			inflater = (LayoutInflater)context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			this.items = items;
		}
		

		public class CellHolder {
			public TextView textView;
			public Button button;
		}

		@Override
		public int getCount(){
			return items.size();
		}

		@Override
		public Object getItem(int position){
			return items.get(position);
		}

		@Override
		public long getItemId(int position){
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			CellHolder holder = null;
			View view = convertView;

			// Width, height and padding are set only when a row is inflated; recycled rows keep
			// them. cellWidth and 30 are in dip and are scaled by density to pixels.
			if(view == null){
				view = inflater.inflate(R.layout.cell, null);
				holder = new CellHolder();
				holder.textView = (TextView)view.findViewById(R.id.idTop);
				holder.textView.setText(items.get(position).text+" ");
				holder.textView.setWidth((int)(cellWidth*density));
				holder.textView.setPadding(paddingPx, paddingPx, 0, 0);
				holder.textView.setHeight((int)(30*density));
				holder.textView.setMinimumHeight((int)(30*density));
				holder.button = (Button)view.findViewById(R.id.idButton);
				holder.button.setId(position);
				view.setTag(holder);
			}else{
				holder = (CellHolder)view.getTag();
			}
			// Text, line count, size and colours are reapplied on every bind, because a recycled
			// view may still show another row's content.
			holder.textView.setText(items.get(position).text);
			holder.textView.setLines(items.get(position).lineCount);
			holder.textView.setMaxLines(items.get(position).lineCount);
			holder.textView.setMinLines(items.get(position).lineCount);
			holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, items.get(position).textSize);
			holder.button.setVisibility(Button.INVISIBLE);
			view.setBackgroundColor(Color.argb(255, 255, 255, 255));
			holder.textView.setTextColor(Color.argb(255, 0, 0, 0));
			holder.textView.setTypeface(null, Typeface.NORMAL);
			return view;
		}
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Consumes the back key's down event so the activity cannot be dismissed without a choice.
		// Every other key, and the back key's other actions, go to the default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}


	public class PrefectureClickListener implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Row 0 is the header, so row p stores prefectureNames index p-1; tapping row 1 stores
			// 0. commit writes synchronously before finish closes the screen.
			if(position > 0){
				SharedPreferences defaultSetting;
				Context ctx = SetKenActivity.this;
				defaultSetting = PreferenceManager.getDefaultSharedPreferences(ctx);
				SharedPreferences.Editor e;
				e = defaultSetting.edit();
				e.putInt("ndefaulta", position-1);
				e.commit();
				finish();	
			}
		}

	}


	/**
	 * ListView subclass used as the content view; its touch handling is passed straight to
	 * ListView.
	 */
	public class KenListView extends ListView{
		public KenListView(Context context) {
			super(context);
			new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onDown(MotionEvent e) {
					return super.onDown(e);
				
				}
			};
		}

		@Override
		public boolean onTouchEvent(MotionEvent event){
			return super.onTouchEvent(event);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		disp.getMetrics(metrics);
		// density must be set before any row is bound, because getView multiplies its dip sizes by
		// it.
		density = metrics.density;

		itemCount = 0;
		items = new ArrayList<SetKenActivity.CellItem>();
		adapter = new CellAdapter(this, items);
		listView = new KenListView(this);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PrefectureClickListener());
		
		// The header takes slot 0 and region k takes slot k+1, matching the position-1 mapping in
		// PrefectureClickListener.
		CellItem aItem = new CellItem();
		aItem.setText2("デフォルトの地域を選択(近いところを選択)");
		putItem(0, aItem);
		int i = 1;
		// When the loop ends, i equals prefectureNames.length + 1, which is the total row count
		// including the header.
		while(i < prefectureNames.length +1){
			aItem = new CellItem();
			aItem.setText2(prefectureNames[i-1]);
			putItem(i, aItem);
			i++;
		}
		// Drop any items beyond the ones just filled in
		while(itemCount > i){
			itemCount--;
			items.remove(itemCount);
		}
		itemCount = i;
		// Tells the adapter and list that the rows changed, then moves the selection to the top
		// before the list becomes the content view.
		adapter.notifyDataSetChanged();
		listView.invalidate();
		listView.invalidateViews();
		listView.setSelectionAfterHeaderView();
		setContentView(listView);
	}
	@Override
	public void onDestroy() {
		// Drops references to the list, adapter and items once the activity is destroyed.
		super.onDestroy();
		items = null;
		adapter = null;
		listView = null;
	}

}
