/*
 * Entry screen for the database debug tools, with two buttons that open the citylistversion list
 * and the other_remark_sepcial_offer list. The activity is itself the click listener for both
 * buttons and the back button, and onClick tells them apart by view ID. The refresh button is
 * hidden because this screen shows no data to reload. The title is set to a fixed Chinese label.
 */
package ctrip.android.hotel.view.common.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.hotel.R;

public class SettingDbTowBtnActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_db_increment_enter_tow_btn_layout);
        Button citylistVersionBtn = (Button) findViewById(R.id.btn_db_citylistversion_view);
        Button otherRemarkSpecialOfferBtn = (Button) findViewById(R.id.btn_db_other_remark_special_offerr_view);
        TextView backButton = (TextView) findViewById(R.id.db_back_btn);
        ImageView refreshButton = (ImageView) findViewById(R.id.db_refresh_btn);
        TextView titleView = (TextView) findViewById(R.id.db_title_tex);
        // All three clickable views share this activity's onClick.
        citylistVersionBtn.setOnClickListener(this);
        otherRemarkSpecialOfferBtn.setOnClickListener(this);
        backButton.setOnClickListener(this);
        refreshButton.setVisibility(View.INVISIBLE);
        titleView.setText("数据库增量服务");

    }

    /**
     * Each recognized ID starts its list screen or closes this one; any other view ID is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_db_citylistversion_view) {
            startActivity(new Intent(SettingDbTowBtnActivity.this, SettingDbForCityListVersionMainActivity.class));
        } else if (id == R.id.btn_db_other_remark_special_offerr_view) {
            startActivity(new Intent(SettingDbTowBtnActivity.this, SettingDbForOtherReamrkSpecialOfferMainActivity.class));
        } else if (id == R.id.db_back_btn) {
            finish();
        }
    }
}
