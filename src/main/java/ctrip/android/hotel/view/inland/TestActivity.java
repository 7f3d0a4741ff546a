/*
 * Activity that only sets hotel_test_activity as its content view.
 */
package ctrip.android.hotel.view.inland;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.hotel.R;

public class TestActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_test_activity);
	}

}
