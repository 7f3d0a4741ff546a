/*
 * Shows a React Native page full-screen inside this activity and closes it when that page asks.
 * onCreate reads the URL (a non-empty "target" extra wins over "url"), the hotel type and the
 * phone data from the intent, and renderUI attaches a CRNBaseFragment that loads the URL.
 * Event-center callbacks tie the page to the activity: a close event registered in onResume
 * finishes the activity, and an optional phone-click event sends the stored phone data to a
 * request repository. onDestroy logs how many seconds the page stayed open and detaches all
 * listeners.
 */
package ctrip.android.hotel.view.common.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.sender.service.business.detail.HotelDidPhoneNumberRequestRepository;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.foundation.util.UBTLogUtil;

import org.json.JSONObject;

public class HotelRNModalActivity extends CtripBaseActivity implements
        CRNBaseFragment.OnLoadRNErrorListener,
        CRNBaseFragment.OnReactViewDisplayListener {

    public static final String URL_KEY = "url";
    public static final String URL_HOTELTYPE = "hotelType";
    public static final String HOTEL_DETAIL_DID_PHONE_CLICK_MSG_TAG = "HOTEL_DETAIL_DID_PHONE_CLICK_MSG_TAG";
    public static final String HOTEL_DETAIL_DID_PHONE_CLICK_MSG_ID = "HOTEL_DETAIL_DID_PHONE_CLICK_MSG_ID";

    public static final String EXT_PHONEREALCALL = "phoneRealCall";
    public static final String EXT_PHONEDISPLAY = "phoneDisplay";
    public static final String EXT_CANREQUESTDIDPHONENUM = "canRequestDidPhoneNum";
    public static final String EXT_HOTELMASTERID = "hotelMasterId";
    public static final String EXT_SHOWDIDPHONECALL = "showDidPhoneCall";


    /**
     * The React Native fragment set by renderUI; the back key and onDestroy use it only when it is
     * not null.
     */
    private CRNBaseFragment fragment;
    /**
     * Set at the end of onCreate; onDestroy subtracts it from the current time and divides by
     * 1000.0, so 4500 ms is logged as 4.5.
     */
    private long startTime = 0;
    /**
     * Only 1 and 2 select a metric name in onDestroy; any other value logs no stay time.
     */
    private int hotelType = 0;
    /**
     * When true, onCreate creates the repository and registers the phone-click callback; when
     * false, neither exists.
     */
    private boolean showDidPhoneCall;
    /**
     * This field and the phone fields below are read from the intent once in onCreate and passed
     * unchanged to the repository on every phone-click event.
     */
    private int hotelMasterId;
    private String phoneDisplay;
    private String phoneRealCall;
    private HotelDidPhoneNumberRequestRepository repository;
    private boolean canRequestDidPhoneNum;
    private CtripLoadingLayout loadingLayout;
    private RelativeLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When ASMUtils returns a handler for this key and index, the call goes to that handler
        // and the body below is skipped; every method in these files begins with the same guard.
        if (ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 1) != null) {
            ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        // May be null when the extra is missing; the "target" check below can replace it.
        String url_rn = getIntent().getStringExtra(URL_KEY);
        hotelType = getIntent().getIntExtra(URL_HOTELTYPE, 0);
        showDidPhoneCall = getIntent().getBooleanExtra(EXT_SHOWDIDPHONECALL, false);
        hotelMasterId = getIntent().getIntExtra(EXT_HOTELMASTERID, 0);
        canRequestDidPhoneNum = getIntent().getBooleanExtra(EXT_CANREQUESTDIDPHONENUM, false);
        phoneDisplay = getIntent().getStringExtra(EXT_PHONEDISPLAY);
        phoneRealCall = getIntent().getStringExtra(EXT_PHONEREALCALL);
        setContentView(R.layout.hotel_order_detail_room_dialog_activity_layout);
        // The "hotel_info" session attribute is cleared before the page renders, so a stale value
        // is not read.
        Session.getSessionInstance().removeAttribute("hotel_info");
        String target = getIntent().getStringExtra("target");
        // Only a non-empty "target" replaces the URL; a missing or empty one keeps the "url"
        // extra.
        if (!TextUtils.isEmpty(target)) {
            url_rn = target;
        }
        container =  findViewById(R.id.mContainer);
        renderUI(url_rn);
        // Stamped after renderUI returns, so the logged stay time starts once the fragment
        // transaction has been committed.
        startTime = System.currentTimeMillis();
        // The repository is created before the callback is registered, so the callback always has
        // a repository to call.
        if(showDidPhoneCall){
            repository = new HotelDidPhoneNumberRequestRepository();
            registerDidPhoneClickCallback();
        }

    }

    private void registerDidPhoneClickCallback() {
        if (ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 2) != null) {
            ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // onDestroy and onErrorBrokeCallback unregister this same id and tag pair even when
        // showDidPhoneCall was false and it was never registered.
        CtripEventCenter.getInstance()
                .register(HOTEL_DETAIL_DID_PHONE_CLICK_MSG_ID,
                        HOTEL_DETAIL_DID_PHONE_CLICK_MSG_TAG, new CtripEventCenter.OnInvokeResponseCallback() {
                            @Override
                            public void invokeResponseCallback(String eventName, JSONObject jsonObject) {
                                if (ASMUtils.getInterface("e1f3ca69a6b6085ab8168d1819d167a4", 1) != null) {
                                    ASMUtils.getInterface("e1f3ca69a6b6085ab8168d1819d167a4", 1).accessFunc(1, new Object[]{eventName, jsonObject}, this);
                                    return;
                                }
                                // Reads the fields as they are when the event arrives; nothing
                                // changes them after onCreate.
                                repository.sendDidPhoneNum(HotelRNModalActivity.this, canRequestDidPhoneNum, phoneDisplay, phoneRealCall, hotelMasterId);
                            }
                        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 3) != null) {
            ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 3).accessFunc(3, new Object[]{newConfig}, this);
            return;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        if (ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 4) != null) {
            ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 4).accessFunc(4, new Object[0], this);
            return;
        }
        super.onResume();
        // Registered on every resume and unregistered on every pause, so a close event sent while
        // the activity is paused is not received.
        CtripEventCenter.getInstance().register("HOTEL_DETAIL_ROOM_DIALOG_MSG_FROM_RN_ID",
                "HOTEL_DETAIL_ROOM_DIALOG_CLOSE_MSG_TAG", new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(final String eventName, JSONObject response) {
                        if (ASMUtils.getInterface("8b3205889d774c1043c91374f02fe217", 1) != null) {
                            ASMUtils.getInterface("8b3205889d774c1043c91374f02fe217", 1).accessFunc(1, new Object[]{eventName, response}, this);
                            return;
                        }
                        // The unregister and finish are posted to the UI thread, whatever thread
                        // the event center calls back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ASMUtils.getInterface("be7c0db32f7f49b8399431639f34ae04", 1) != null) {
                                    ASMUtils.getInterface("be7c0db32f7f49b8399431639f34ae04", 1).accessFunc(1, new Object[0], this);
                                    return;
                                }
                                // The listener is removed before finishing, so a second close
                                // event cannot call finish again.
                                CtripEventCenter.getInstance().unregister("HOTEL_DETAIL_ROOM_DIALOG_MSG_FROM_RN_ID",
                                        "HOTEL_DETAIL_ROOM_DIALOG_CLOSE_MSG_TAG");
                                finish();
                            }
                        });

                    }
                });
    }


    @Override
    protected void onPause() {
        if (ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 5) != null) {
            ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 5).accessFunc(5, new Object[0], this);
            return;
        }
        super.onPause();
        CtripEventCenter.getInstance().unregister("HOTEL_DETAIL_ROOM_DIALOG_MSG_FROM_RN_ID", "HOTEL_DETAIL_ROOM_DIALOG_CLOSE_MSG_TAG");
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 6) != null) {
            ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Seconds with a fraction: 1 logs the inland room-float metric, 2 logs the other metric,
        // and other types log nothing.
        if(hotelType == 1){
            UBTLogUtil.logMetric("o_hotel_inland_roomfloat_staytime", (System.currentTimeMillis() - startTime) / 1000.0d, null);
        }else if(hotelType == 2){
            UBTLogUtil.logMetric("test_101154_abc_c", (System.currentTimeMillis() - startTime) / 1000.0d, null);
        }
        // The listeners are cleared so the fragment cannot call back into this destroyed activity.
        if (fragment != null) {
            fragment.setLoadRNErrorListener(null);
            fragment.setReactViewDisplayListener(null);
        }
        CtripEventCenter.getInstance().unregister(HOTEL_DETAIL_DID_PHONE_CLICK_MSG_ID, HOTEL_DETAIL_DID_PHONE_CLICK_MSG_TAG);
        super.onDestroy();
    }

    public void renderUI(String url) {
        if (ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 7) != null) {
            ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 7).accessFunc(7, new Object[]{url}, this);
            return;
        }
        // A fragment already attached under the class-name tag is removed and then reused with new
        // arguments. Only a newly created one gets this activity as its error and display
        // listener.
        fragment = (CRNBaseFragment) getSupportFragmentManager().findFragmentByTag(CRNBaseFragment.class.getName());
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        if (fragment == null) {
            fragment = new CRNBaseFragment();
            fragment.setLoadRNErrorListener(this);
            fragment.setReactViewDisplayListener(this);
        }
        // The URL is passed under "CRNURLKey". An exception from setting arguments is ignored, and
        // the fragment is still added.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("CRNURLKey", url);
            fragment.setArguments(bundle);
        } catch (Exception e) {
        }
        // commitAllowingStateLoss does not throw when the activity has already saved its state;
        // the add runs later, not right away.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, CRNBaseFragment.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public void onErrorBrokeCallback(int status, String msg) {
        if (ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 8) != null) {
            ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 8).accessFunc(8, new Object[]{new Integer(status), msg}, this);
            return;
        }
        // A load failure unregisters both event pairs and closes the activity, so no callback
        // reaches it afterwards.
        if (loadingLayout != null) {
            loadingLayout.getErrorViewVisible();
        }
        CtripEventCenter.getInstance().unregister(HOTEL_DETAIL_DID_PHONE_CLICK_MSG_ID, HOTEL_DETAIL_DID_PHONE_CLICK_MSG_TAG);
        CtripEventCenter.getInstance().unregister("HOTEL_DETAIL_ROOM_DIALOG_MSG_FROM_RN_ID",
                "HOTEL_DETAIL_ROOM_DIALOG_CLOSE_MSG_TAG");
        finish();

    }

    @Override
    public void reactViewDisplayed() {
        if (ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 9) != null) {
            ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 9).accessFunc(9, new Object[0], this);
            return;
        }
        if (loadingLayout != null) {
            loadingLayout.removeProcess();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 11) != null) {
            return (boolean) ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 11).accessFunc(11, new Object[]{new Integer(keyCode), event}, this);
        }
        boolean fromFragment = false;
        // 4 is KeyEvent.KEYCODE_BACK: while a fragment exists, Back is handed to the page's goBack
        // and consumed, so it never closes the activity directly.
        if (4 == keyCode) {
            if (fragment != null) {
                fragment.goBack();
                fromFragment = true;
            }
        }

        // 82 is KeyEvent.KEYCODE_MENU, which is always consumed and does nothing.
        if (82 == keyCode)
            return true;
        if (fromFragment) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        if (ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 12) != null) {
            ASMUtils.getInterface("975d3311f4b0648e3f87435b9b0ac7dc", 12).accessFunc(12, new Object[0], this);
            return;
        }
        super.finish();
        // Passing 0 for both animations after super.finish closes the activity with no exit
        // transition.
        overridePendingTransition(0, 0);
    }
}
