/*
 * Hosts the price-comparison fragment in a single-container screen and passes a login result back
 * to it. onCreate sets RESULT_OK before building the fragment, so the caller sees success unless a
 * later step changes it. It then creates the fragment from the saved state and places it into
 * R.id.framelayout under its simple class name. The two dialog callbacks are required by the
 * interface and do nothing here.
 */
package ctrip.android.hotel.view.inland;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.fragment.HotelComparePriceFragment;

public class HotelComparePriceAcrivity extends CtripBaseActivityV2 implements
		CtripExcuteDialogFragmentCallBack {
	private HotelComparePriceFragment fragment;
	private final String fragmentTag = HotelComparePriceFragment.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK);
		setContentView(R.layout.hotel_detail_home);
		// The saved-state bundle, which is null on a fresh start, is handed straight to
		// newInstance.
		fragment = HotelComparePriceFragment.newInstance(savedInstanceState);
		CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragmentTag, R.id.framelayout);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only RESULT_OK results are dispatched. For request code 16385 the data goes to the
		// fragment's onLoginCallback, and every result still reaches the base class afterwards.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 16385:
				if (fragment != null) {
					fragment.onLoginCallback(data);
				}
				break;
			default:
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPositiveBtnClick(String TAG) {
	}

	@Override
	public void onNegtiveBtnClick(String TAG) {
	}

}
