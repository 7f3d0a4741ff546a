/*
 * Turns a deep-link URI into a hotel list request and then opens the hotel map screen with the
 * result. onCreate reads the intent's data URI and asks the URL schema parser for a list cache
 * bean. It then sends a list request built from that bean and the URI. The callback shows a
 * loading dialog when the request starts. On success it merges the response into the same bean,
 * stores the bean in the session under "hotel_map_url", starts HotelListMapActivity and finishes;
 * on failure, or with no intent or URI, the activity just finishes.
 */
package ctrip.android.hotel.view.UI.list.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.route.urlschema.HotelUrlSchemaManger;
import ctrip.android.hotel.sender.hotel.HotelListMainSender;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.common.tools.HotelLoadingManger;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.foundation.util.LogUtil;

public class HotelUrlMapLaunchActivity extends CtripBaseActivity {

    /**
     * The deep-link URI from the launching intent; it is both parsed into the list bean and handed
     * to the request sender.
     */
    private Uri uri;
    /**
     * Starts as an empty bean so the request still has a target when the parser returns something
     * else; the success callback fills this same instance before it goes into the session.
     */
    private HotelListCacheBean listCacheBean = new HotelListCacheBean();
    private HotelLoadingManger loadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the dispatcher returns a handler for index 1, creation is handed to it and nothing
        // below runs, not even super.onCreate.
        if (ASMUtils.getInterface("6c15ef2208b132f1ff676d72f6c02b0c", 1) != null) {
            ASMUtils.getInterface("6c15ef2208b132f1ff676d72f6c02b0c", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }

        super.onCreate(savedInstanceState);

        // Without an intent, or without a data URI, there is nothing to load, so the screen closes
        // at once.
        if (getIntent() == null) {
            finish();
            return;
        } else {
            uri = getIntent().getData();
        }
        if (uri == null) {
            finish();
            return;
        }
        // Parse mode 2 with a null third argument; a result of any other type leaves the default
        // empty bean in place.
        Object cache = new HotelUrlSchemaManger().parse(2, uri, null);
        if (cache instanceof HotelListCacheBean) {
            listCacheBean = (HotelListCacheBean) cache;
        }
        // Created before the request is sent because the start callback uses it straight away.
        loadingManager = new HotelLoadingManger();

        HotelClientCommunicationUtils.requestSOTPRequest(
            HotelListSender.getInstance().sendGetHotelListFromUrl(listCacheBean, uri),
            new HotelServiceUICallBack() {
                public void bussinessStar(HotelSOTPResult result) {
                    if (ASMUtils.getInterface("f8144c47d0794710e2a3045425b6e733", 1) != null) {
                        ASMUtils.getInterface("f8144c47d0794710e2a3045425b6e733", 1).accessFunc(1, new Object[]{result}, this);
                        return;
                    }
                    loadingManager
                            .showProcess(HotelUrlMapLaunchActivity.this, "加载中...", false, false);
                }

                public void bussinessSuccess(HotelSOTPResult result) {
                    if (ASMUtils.getInterface("f8144c47d0794710e2a3045425b6e733", 2) != null) {
                        ASMUtils.getInterface("f8144c47d0794710e2a3045425b6e733", 2).accessFunc(2, new Object[]{result}, this);
                        return;
                    }
                    // Once the activity is finishing, a late response is dropped instead of hiding
                    // the dialog or starting another screen.
                    if (isFinishing()) {
                        return;
                    }
                    loadingManager.hideLoading();
                    LogUtil.d("bussinessSuccess");

                    // The map screen is started even when the response body is null, but in that
                    // case no bean is stored under "hotel_map_url".
                    if (result.responseEntity != null) {
                        // Merges the response into listCacheBean as a normal list response; the
                        // session entry is written afterwards, so it holds the filled bean.
                        HotelListMainSender.getInstance().handleListResponse(listCacheBean, result,
                                    HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST, false);
                        Session.getSessionInstance()
                                            .putAttribute("hotel_map_url", listCacheBean);
                    }

                    Intent intent = new Intent(HotelUrlMapLaunchActivity.this, HotelListMapActivity.class);

                    startActivity(intent);
                    // Finishing after startActivity takes this launcher off the back stack, so
                    // going back from the map skips the loading screen.
                    finish();
                }

                public void bussinessFail(HotelSOTPResult result) {
                    if (ASMUtils.getInterface("f8144c47d0794710e2a3045425b6e733", 3) != null) {
                        ASMUtils.getInterface("f8144c47d0794710e2a3045425b6e733", 3).accessFunc(3, new Object[]{result}, this);
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }
                    loadingManager.hideLoading();
                    // On failure no map screen is opened; closing returns the user to the screen
                    // below.
                    finish();
                }
            }, this
        );
    }

    @Override
    protected void onResume() {
        // The lifecycle overrides add only the same dispatcher check before calling the parent
        // method.
        if (ASMUtils.getInterface("6c15ef2208b132f1ff676d72f6c02b0c", 2) != null) {
            ASMUtils.getInterface("6c15ef2208b132f1ff676d72f6c02b0c", 2).accessFunc(2, new Object[0], this);
            return;
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        if (ASMUtils.getInterface("6c15ef2208b132f1ff676d72f6c02b0c", 3) != null) {
            ASMUtils.getInterface("6c15ef2208b132f1ff676d72f6c02b0c", 3).accessFunc(3, new Object[0], this);
            return;
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("6c15ef2208b132f1ff676d72f6c02b0c", 4) != null) {
            ASMUtils.getInterface("6c15ef2208b132f1ff676d72f6c02b0c", 4).accessFunc(4, new Object[0], this);
            return;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If a handler exists for index 5, its boolean result decides whether the key event counts
        // as handled.
        if (ASMUtils.getInterface("6c15ef2208b132f1ff676d72f6c02b0c", 5) != null) {
            return (boolean) ASMUtils.getInterface("6c15ef2208b132f1ff676d72f6c02b0c", 5).accessFunc(5, new Object[]{keyCode, event}, this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
