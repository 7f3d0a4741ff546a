/*
 * Hosts a single ThirdHotelDeailFragment in the framelayout container of the hotel_detail_home
 * layout, registered under the fragment class's simple name, and closes on the back key.
 */
package ctrip.android.hotel.view.inland;

import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.fragment.ThirdHotelDeailFragment;

public class ThirdHotelDeailActivity extends CtripServerActivity{
	private final String fragmentTag=ThirdHotelDeailFragment.class.getSimpleName();
	private ThirdHotelDeailFragment fragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detail_home);
		// The saved-state bundle is passed to the fragment factory; it is null on a first launch.
		fragment=ThirdHotelDeailFragment.newInstance(savedInstanceState);
		CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragmentTag, R.id.framelayout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			 // Finishes the activity and still passes the key on to super.
			 finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	
	
}
