/*
 * Shows a dialog-style tip over a tinted backdrop, configured entirely by intent extras. onCreate
 * tints the backdrop and applies the title settings, then chooses a mode from the intent action.
 * ACTION_PICK shows a list of options; tapping an enabled row returns its index and text with
 * RESULT_OK. Any other action shows a plain "message" text. Tapping the backdrop closes without
 * setting a result. The pick settings are kept in static package-visible fields, so every instance
 * shares them and the most recent pick launch overwrites them.
 */
package ctrip.android.hotel.view.inland;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.list2.HotelListAdapterFactory;
import ctrip.android.hotel.view.inland.list2.DisplaySettings;

import java.util.ArrayList;
import java.util.List;

public class TipActivity extends Activity {

	private LinearLayout container;
	private RelativeLayout.LayoutParams containerParams;
	private View contentView;
	private String action;
	private TextView titleView;
	private TextView messageView;
	private ListView listView;
	private BaseAdapter adapter;
	private List<CharSequence> options = new ArrayList<CharSequence>();
	private CharSequence titleText;
	private CharSequence messageText;
	private int windowBgColor;
	private int titleGravity;
	private static int titleBackground;
	private static int marginHorizontal;

	static int currentIndex;
	static int pickItemGravity;
	static int pickItemSize;
	static int notEnableIndex;
	static boolean pickFlag;
	static boolean needMaskWhenSelected = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_activity_tip_layout);

		action = getIntent().getAction();
		contentView = findViewById(R.id.mContent);
		container = (LinearLayout) findViewById(R.id.mContainer);
		containerParams = (RelativeLayout.LayoutParams) container
				.getLayoutParams();

		// The backdrop defaults to translucent black when the caller passes no "window_bg" extra.
		windowBgColor = getIntent().getIntExtra("window_bg",
				Color.parseColor("#C0000000"));
		contentView.setBackgroundColor(windowBgColor);
		titleView = (TextView) findViewById(R.id.mTitleView);
		listView = (ListView) findViewById(R.id.mListView);
		messageView = (TextView) findViewById(R.id.mMessageView);

		// Closing here sets no result, so a caller waiting for a result receives RESULT_CANCELED.
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		applyTitle();

		if (Intent.ACTION_PICK.equals(action)) {
			showOptionList();
		} else {
			showMessageView();
		}
	}

	private void applyTitle() {
		titleText = getIntent().getCharSequenceExtra("title");
		titleGravity = getIntent().getIntExtra("title_gravity", Gravity.LEFT);
		titleBackground = getIntent().getIntExtra("titel_backgroud",
				R.drawable.hotel_tip_top);
		marginHorizontal = getIntent().getIntExtra("margin_horizontal",
				0);
		// The intent value is used only when it is positive; 0 or a negative value keeps the
		// margins from the layout.
		if(marginHorizontal>0){
			containerParams.leftMargin = containerParams.rightMargin = marginHorizontal;
		}
		titleView.setGravity(titleGravity);
		titleView.setText(titleText);
		titleView.setBackgroundResource(titleBackground);
		// Removes every compound drawable from the title. The close_drawable_id step runs after
		// this, so if both extras are given, the custom icon still appears on the right.
		if (getIntent().getBooleanExtra("noshow_deleteicon", false)) {
			titleView.setCompoundDrawables(null, null, null, null);
		}
		int closeId = getIntent().getIntExtra("close_drawable_id", 0);
		if (closeId > 0) {
			Drawable icon = getResources().getDrawable(closeId);
			if (icon != null) {
				// setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
				// are set to its intrinsic size.
				icon.setBounds(0, 0, icon.getIntrinsicWidth(),
						icon.getIntrinsicHeight());
				titleView.setCompoundDrawables(null, null, icon, null);
			}
		}

	}

	private void showMessageView() {
		listView.setVisibility(View.GONE);
		messageView.setVisibility(View.VISIBLE);
		messageText = getIntent().getCharSequenceExtra("message");
		messageView.setText(messageText);
	}

	private void showOptionList() {
		listView.setVisibility(View.VISIBLE);
		messageView.setVisibility(View.GONE);

		// Options may arrive either as strings or as char sequences
		ArrayList<String> strig = getIntent().getStringArrayListExtra("options");
		// A string list is copied into the existing options list; otherwise options is replaced by
		// the char-sequence list stored under the same key.
		if(strig != null) {
			for (CharSequence option : strig) {
				options.add(option);
			}
		} else {
			options = getIntent()
					.getCharSequenceArrayListExtra("options");
		}
		currentIndex = getIntent().getIntExtra("current_index", -1);
		pickItemGravity = getIntent().getIntExtra("pick_item_gravity",
				Gravity.LEFT);
		pickItemSize = getIntent().getIntExtra("pick_item_size", 0);
		// With the default of -1 no row is disabled, because list positions are never negative.
		notEnableIndex = getIntent().getIntExtra("not_enable_index", -1);
		needMaskWhenSelected = getIntent().getBooleanExtra(
				"need_mask_when_selected", true);

		// The binder is registered under CharSequence.class before the factory is asked for an
		// adapter for that same class.
		DisplaySettings.getInstance().register(CharSequence.class, new CharSequenceItemBinder());

		adapter = HotelListAdapterFactory.getInstance().createAdapter(CharSequence.class, options);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping the disabled row does nothing and the activity stays open. Any other row
				// returns its position and the item's toString() as "current_index" and "option".
				if (notEnableIndex!=position) {
					Intent result = new Intent();
					result.putExtra("current_index", position);
					result.putExtra("option", parent.getItemAtPosition(position)
							.toString());

					setResult(Activity.RESULT_OK, result);
					finish();
				}

			}

		});
	}

}
