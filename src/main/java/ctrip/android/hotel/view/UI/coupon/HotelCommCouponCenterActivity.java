/*
 * Hosts the coupon center fragment, tints the status bar, and passes login results and the back
 * key on to the fragment. The fragment is added under a fixed tag on first creation and looked up
 * by that tag after recreation, so the field always points at the live instance. A successful
 * login result whose login callback tag is 1, 2 or 3 makes the fragment retry the coupon claim it
 * held before login.
 */
package ctrip.android.hotel.view.UI.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;

public class HotelCommCouponCenterActivity extends CtripBaseActivity {
    private HotelCommCouponFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 23 and above get a light status bar with a grey tint; API 21 and 22 use the
        // grey-title-bar helper instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CtripStatusBarUtil.setStatusBarColor(this, Color.parseColor("#F7F7F7"));
            CtripStatusBarUtil.setStatusBarLightMode(this, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(this);
        }
        if (savedInstanceState == null) {
            fragment = new HotelCommCouponFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(android.R.id.content,fragment, "hotel_comm_coupon_fragment");
            ft.commitAllowingStateLoss();
        } else {
            fragment = (HotelCommCouponFragment) getSupportFragmentManager().findFragmentByTag("hotel_comm_coupon_fragment");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results that arrive while the activity has a launch intent are handled.
        if(resultCode != RESULT_OK || getIntent() == null)
            return;

        switch (requestCode) {
            // login result
            case 16385:
                Bundle bundle = data.getExtras();
                // A callback tag of 1 together with "login" matches the login model the fragment
                // builds before sending the user to log in.
                int loginFragTag = bundle.getInt("login callback tag",-1);
                String tag = bundle.getString("login fragment tag");
                if("login".equals(tag)) {
                    switch (loginFragTag) {
                        case 1:
                        case 2:
                        case 3:
                            if(fragment != null)
                                fragment.onLoginCallBack();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(fragment != null)
            fragment.loadInAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment != null) {
            // enSure sets the result and finishes the activity before the default back handling
            // runs.
            fragment.enSure();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String generatePageCode() {
        return "hotel_dev_coupon_center";
    }
}
