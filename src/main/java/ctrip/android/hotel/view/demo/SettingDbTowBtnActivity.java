/*
 * Screen with two buttons that each open a database screen, plus a back control that closes it.
 * The activity listens for all three clicks itself and routes them in onClick by view id.
 */
package ctrip.android.hotel.view.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.hotel.R;

public class SettingDbTowBtnActivity extends Activity implements View.OnClickListener{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_db_increment_enter_tow_btn_layout);
		Button btnCityListVersionView=(Button)findViewById(R.id.btn_db_citylistversion_view);
		Button btnOtherRemarkSpecialOfferrView=(Button)findViewById(R.id.btn_db_other_remark_special_offerr_view);
		TextView backBtn = (TextView) findViewById(R.id.db_back_btn);
		ImageView refreshBtn = (ImageView) findViewById(R.id.db_refresh_btn);
		TextView titleTextView = (TextView) findViewById(R.id.db_title_tex);
		btnCityListVersionView.setOnClickListener(this);
		btnOtherRemarkSpecialOfferrView.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		// The refresh icon is hidden but still takes its layout space, because INVISIBLE keeps the
		// view's size where GONE would not.
		refreshBtn.setVisibility(View.INVISIBLE);
		titleTextView.setText("数据库增量服务");
	}

	@Override
	public void onClick(View v) {
		// Ids that match none of the branches below are ignored.
		int id = v.getId();
		if (id == R.id.btn_db_citylistversion_view) {
			startActivity(new Intent(SettingDbTowBtnActivity.this, SettingDbForCityListVersionMainActivity.class));
		} else if (id == R.id.btn_db_other_remark_special_offerr_view) {
			startActivity(new Intent(SettingDbTowBtnActivity.this, SettingDbForOtherReamrkSpecialOfferMainActivity.class));
		} else if (id == R.id.db_back_btn) {
			// Back only finishes this activity and starts nothing.
			finish();
		}
	}
}
