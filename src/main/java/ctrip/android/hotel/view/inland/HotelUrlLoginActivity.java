/*
 * Routes a URL to a hotel order page, with a login step in between. onCreate reads the target page
 * name and the URI, and finishes at once if either is missing. The first onResume opens the login
 * screen tagged "KEY_PAGE_NAME". onActivityResult, when the returned tag matches, passes the URI
 * to the order-fill or order-detail handler. Any later onResume finishes the activity, so it never
 * stays on screen after login.
 */
package ctrip.android.hotel.view.inland;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.business.login.CtripLoginManager;
import ctrip.android.hotel.bus.HotelOrderBusProxy;
import ctrip.business.login.CtripLoginModel;
import ctrip.foundation.util.StringUtil;

public class HotelUrlLoginActivity extends CtripBaseActivityV2 {
    private String pageName;
    private Uri uri;
    /**
     * Stays true until the login screen has been launched once. It is then set to false, so the
     * next resume closes the activity.
     */
    private boolean loginPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            finish();
        } else {
            pageName = getIntent().getStringExtra("KEY_PAGE_NAME");
            uri = getIntent().getData();
            if (StringUtil.emptyOrNull(pageName) || uri == null) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only a result carrying the same tag that was given to goLogin is acted on. A page
            // name other than the three listed falls through without routing and without finishing
            // here.
            String tag = data.getExtras().getString("login fragment tag");
            if (tag != null && tag.equals("KEY_PAGE_NAME")) {
                if (pageName.equals("hotel_order_fill")) {
                    HotelOrderBusProxy.handleHotelOrderFillURL(this, uri);
                    finish();
                } else if (pageName.equals("hotel_inland_orderdetail") || pageName.equals("hotel_oversea_orderdetail")) {
                    HotelOrderBusProxy.handleHotelOrderDetailURL(this, uri);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume when login returns, so routing runs
        // before the else branch finishes the activity.
        if (loginPending) {
            CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(2, "KEY_PAGE_NAME").creat(), this);
            loginPending = false;
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
