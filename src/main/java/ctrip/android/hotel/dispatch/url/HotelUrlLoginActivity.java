/*
 * Runs a login step before opening a hotel page from a URL. onCreate stores the page name extra
 * and the data URI, and finishes at once if either is missing. The first onResume starts login
 * tagged "KEY_PAGE_NAME". onActivityResult forwards the URI of an order-detail page to
 * HotelOrderBusProxy once a result carrying that tag arrives. The loginPending flag makes any
 * later resume close the activity.
 */
package ctrip.android.hotel.dispatch.url;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.bus.HotelOrderBusProxy;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.foundation.util.StringUtil;

public class HotelUrlLoginActivity extends CtripBaseActivity {
    private String pageName;
    private Uri uri;
    /**
     * True only until the first onResume launches login; after that, a resume means control came
     * back, and the activity finishes.
     */
    private boolean loginPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If ASMUtils has a handler, it replaces the whole lifecycle method, including the super
        // call.
        if (ASMUtils.getInterface("c76a7919e565cda937aa17619ac04f5e", 1) != null) {
            ASMUtils.getInterface("c76a7919e565cda937aa17619ac04f5e", 1).
                    accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            finish();
            return;
        }
        pageName = getIntent().getStringExtra("KEY_PAGE_NAME");
        uri = getIntent().getData();
        if (StringUtil.emptyOrNull(pageName) || uri == null) {
            finish();
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("c76a7919e565cda937aa17619ac04f5e", 2) != null) {
            ASMUtils.getInterface("c76a7919e565cda937aa17619ac04f5e", 2).
                    accessFunc(2, new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // The tag must equal the one passed to the login builder in onResume, so results from
        // other requests are ignored.
        String tag = data.getExtras().getString("login fragment tag");
        if (tag == null || !tag.equals("KEY_PAGE_NAME")) {
            return;
        }
        // Only the inland and overseas order-detail page names are routed; any other page name
        // gets no navigation here, and the activity ends on the next resume.
        if (pageName.equals("hotel_inland_orderdetail")
                || pageName.equals("hotel_oversea_orderdetail")) {
            HotelOrderBusProxy.handleHotelOrderDetailURL(this, uri);
            finish();
        }
    }

    @Override
    protected void onResume() {
        if (ASMUtils.getInterface("c76a7919e565cda937aa17619ac04f5e", 3) != null) {
            ASMUtils.getInterface("c76a7919e565cda937aa17619ac04f5e", 3).
                    accessFunc(3, new Object[0], this);
            return;
        }
        super.onResume();
        if (loginPending) {
            // Android delivers onActivityResult before onResume when login returns, so the URI is
            // handled before the else branch finishes the activity.
            CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(HotelUtils.getMemberLoginType(),
                    "KEY_PAGE_NAME").creat(), this);
            loginPending = false;
        } else {
            // Reached on every resume after login was started, including when login returned no
            // data.
            finish();
        }
    }

    @Override
    protected void onStart() {
        if (ASMUtils.getInterface("c76a7919e565cda937aa17619ac04f5e", 4) != null) {
            ASMUtils.getInterface("c76a7919e565cda937aa17619ac04f5e", 4).
                    accessFunc(4, new Object[0], this);
            return;
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("c76a7919e565cda937aa17619ac04f5e", 5) != null) {
            ASMUtils.getInterface("c76a7919e565cda937aa17619ac04f5e", 5).
                    accessFunc(5, new Object[0], this);
            return;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A handler's boolean replaces the default key handling.
        if (ASMUtils.getInterface("c76a7919e565cda937aa17619ac04f5e", 6) != null) {
            return (boolean) ASMUtils.getInterface("c76a7919e565cda937aa17619ac04f5e", 6).
                    accessFunc(6, new Object[]{new Integer(keyCode), event}, this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
