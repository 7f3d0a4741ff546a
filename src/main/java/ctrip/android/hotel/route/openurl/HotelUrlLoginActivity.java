/*
 * Shows the login page before an order page opens from a URL, then forwards the URL once login
 * reports back. onCreate reads the target page name and URI from the intent and finishes if either
 * is missing. The first onResume starts login with the tag KEY_PAGE_NAME. When onActivityResult
 * receives the matching tag, it passes the URI to the order fill or order detail handler of
 * HotelOrderBusProxy and finishes. Any later onResume finishes the activity.
 */
package ctrip.android.hotel.route.openurl;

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

/**
 * 处理没登录跳转详情页时，进入登录页面情况
 *
 */
public class HotelUrlLoginActivity extends CtripBaseActivity {
    /**
     * The target page name, read from the intent extra KEY_PAGE_NAME, is compared with the order
     * fill and order detail names after login.
     */
    private String pageName;
    /**
     * The URI is handed unchanged to the chosen order handler.
     */
    private Uri uri;
    /**
     * This is true until the first onResume starts login; after that, a resume means the user came
     * back and the activity closes.
     */
    private boolean loginPending = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When present, the hook replaces the whole lifecycle body, including the super call.
        if (ASMUtils.getInterface("9bd4d2a3b88aea3edd90eb6589f7d318", 1) != null) {
            ASMUtils.getInterface("9bd4d2a3b88aea3edd90eb6589f7d318", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without an intent there is no target, so the activity closes at once.
        if(getIntent() == null){
            finish();
            return;
        }
        pageName = getIntent().getStringExtra("KEY_PAGE_NAME");
        uri = getIntent().getData();
        if(StringUtil.emptyOrNull(pageName) || uri == null){
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("9bd4d2a3b88aea3edd90eb6589f7d318", 2) != null) {
            ASMUtils.getInterface("9bd4d2a3b88aea3edd90eb6589f7d318", 2).accessFunc(2, new Object[]{requestCode, resultCode, data}, this);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null || data.getExtras() == null){
            return;
        }
        // Only the tag KEY_PAGE_NAME, the one given to goLogin in onResume, is acted on; other
        // results are ignored.
        String tag = data.getExtras().getString("login fragment tag");
        if(tag != null && tag.equals("KEY_PAGE_NAME")) {
            if(pageName.equals("hotel_order_fill")){
                HotelOrderBusProxy.handleHotelOrderFillURL(this, uri);
                finish();
            }else if(pageName.equals("hotel_inland_orderdetail")||pageName.equals("hotel_oversea_orderdetail")){
                HotelOrderBusProxy.handleHotelOrderDetailURL(this, uri);
                finish();
            }
        }

    }

    @Override
    protected void onResume() {
        if (ASMUtils.getInterface("9bd4d2a3b88aea3edd90eb6589f7d318", 3) != null) {
            ASMUtils.getInterface("9bd4d2a3b88aea3edd90eb6589f7d318", 3).accessFunc(3, new Object[0], this);
            return;
        }
        super.onResume();
        if(loginPending){
            // Login starts only once per activity instance because loginPending is cleared right
            // after.
            CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(HotelUtils.getMemberLoginType(), "KEY_PAGE_NAME").creat(), this);
            loginPending = false;
        }else {
            // Reached when the user returns from login. If onActivityResult already handed off the
            // URI, this repeats the finish; otherwise it closes the activity without opening a
            // page.
            finish();
        }
    }

    @Override
    protected void onStart() {
        if (ASMUtils.getInterface("9bd4d2a3b88aea3edd90eb6589f7d318", 4) != null) {
            ASMUtils.getInterface("9bd4d2a3b88aea3edd90eb6589f7d318", 4).accessFunc(4, new Object[0], this);
            return;
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("9bd4d2a3b88aea3edd90eb6589f7d318", 5) != null) {
            ASMUtils.getInterface("9bd4d2a3b88aea3edd90eb6589f7d318", 5).accessFunc(5, new Object[0], this);
            return;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ASMUtils.getInterface("9bd4d2a3b88aea3edd90eb6589f7d318", 6) != null) {
            // Key events go to the base activity unchanged unless the hook handles them.
            return (boolean) ASMUtils.getInterface("9bd4d2a3b88aea3edd90eb6589f7d318", 6).accessFunc(6, new Object[]{keyCode, event}, this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
