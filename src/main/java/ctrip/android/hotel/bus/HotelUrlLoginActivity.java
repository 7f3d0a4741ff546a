/*
 * Gates a hotel order page behind member login. It reads a page name and URI from the launching
 * intent and starts login on the first resume. When the login result comes back with the matching
 * tag, it hands the URI to the order-fill or order-detail handler and closes. Any other outcome
 * ends with the activity finishing, either at creation when input is missing or on the next
 * resume.
 */
package ctrip.android.hotel.bus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.foundation.util.StringUtil;

public class HotelUrlLoginActivity extends CtripBaseActivity {
    private String pageName;
    private Uri pageUri;
    /**
     * True until login has been launched once; the next onResume, reached on return from login,
     * finishes the activity.
     */
    private boolean loginPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() == null) {
            finish();
            return;
        }

        pageName = getIntent().getStringExtra("KEY_PAGE_NAME");
        pageUri = getIntent().getData();
        if (StringUtil.emptyOrNull(pageName) || pageUri == null) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String loginTag;
        if (data != null) {
            loginTag = data.getExtras().getString("login fragment tag");
            // Only results tagged with the same string passed to the login builder in onResume are
            // handled.
            if (loginTag == null || !loginTag.equals("KEY_PAGE_NAME")) {
                return;
            }

            if (pageName.equals("hotel_order_fill")) {
                HotelOrderBusProxy.handleHotelOrderFillURL(this, pageUri);
                finish();
            } else if (pageName.equals("hotel_inland_orderdetail") || pageName.equals("hotel_oversea_orderdetail")) {
                HotelOrderBusProxy.handleHotelOrderDetailURL(this, pageUri);
                finish();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loginPending) {
            CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(HotelUtils.getMemberLoginType(),
                    "KEY_PAGE_NAME").creat(), this);
            loginPending = false;
        } else {
            finish();
        }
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
