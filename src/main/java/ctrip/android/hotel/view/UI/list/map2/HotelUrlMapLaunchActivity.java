/*
 * Opens the hotel map screen from a launch URI. On creation it reads the Uri from the starting
 * Intent and builds a hotel-list request from it with HotelListSender. It then runs that request
 * through CtripServerManager behind a cancellable progress cover. The anonymous
 * BaseServerInterface handles the outcome: on success it starts HotelListMapActivity with the same
 * HotelListCacheBean that was handed to the sender, and on failure or cancel it only finishes.
 * Each method first asks ASMUtils for an interface under its key and index; if one is registered,
 * the call goes to it and the method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.list.map2;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.foundation.util.LogUtil;

public class HotelUrlMapLaunchActivity extends CtripBaseActivity {
    /**
     * One instance is created per activity and passed both to sendGetHotelListFromUrl and later to
     * goNext, so the object the request worked on is the one HotelListMapActivity receives.
     */
    final HotelListCacheBean hotelListCache = new HotelListCacheBean();
    private Uri launchUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When ASMUtils returns an interface here, super.onCreate is skipped too and the whole
        // creation is left to that interface. getInterface is looked up twice, once to test it and
        // once to call it.
        if (ASMUtils.getInterface("9fce3fb76573c96598b6fc6f8b837059", 1) != null) {
            ASMUtils.getInterface("9fce3fb76573c96598b6fc6f8b837059", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        // With no Intent, or with an Intent that carries no data Uri, there is nothing to load, so
        // the activity finishes before any request is built.
        if (getIntent() == null) {
            finish();
            return;
        }
        launchUri = getIntent().getData();
        if (launchUri == null) {
            finish();
            return;
        }
        // The SenderResultModel returned here is wrapped by the builder below and handed to
        // CtripServerManager.getTargetNow at the end of this method.
        SenderResultModel resultModel = HotelListSender.getInstance().sendGetHotelListFromUrl(hotelListCache, launchUri);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // These flags only configure the exchange model that create() produces below: cancellable,
        // covered, no go-back, and a progress indicator with the given text.
        builder.setbIsCancleable(true);
        builder.setbShowCover(true);
        builder.setbGoBack(false);
        builder.setbShowProcess(true);
        builder.setProcessText("加载中...");
        builder.addServerInterface(new BaseServerInterface() {

            public void bussinessSuccess(String tag, ResponseModel response, boolean isCache) {
                if (ASMUtils.getInterface("0dd1a13bd2b3f17a0c934c8e9ae72b1b", 1) != null) {
                    ASMUtils.getInterface("0dd1a13bd2b3f17a0c934c8e9ae72b1b", 1).accessFunc(1, new Object[]{tag, response, new Byte((isCache ? (byte) 1 : (byte) 0))}, this);
                    return;
                }
                LogUtil.d("bussinessSuccess");
                // A fresh, empty exchange model is used for the navigation, because the hotel data
                // travels in hotelListCache. finish() comes after goNext, so the launcher closes
                // only once the map screen has been started.
                Class desClass = HotelListMapActivity.class;
                CtripBussinessExchangeModel pushNewPageModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder().create();
                CtripServerManager.goNext(desClass, hotelListCache, pushNewPageModel, null, HotelUrlMapLaunchActivity.this);
                finish();
            }

            // There is no local body here: unless an interface takes the call, the start of the
            // request does nothing in this activity.
            public void bussinessStar(SenderResultModel resultModel) {
                if (ASMUtils.getInterface("0dd1a13bd2b3f17a0c934c8e9ae72b1b", 2) != null) {
                    ASMUtils.getInterface("0dd1a13bd2b3f17a0c934c8e9ae72b1b", 2).accessFunc(2, new Object[]{resultModel}, this);
                }
            }

            public void bussinessFail(String tag, ResponseModel response, boolean isCache) {
                if (ASMUtils.getInterface("0dd1a13bd2b3f17a0c934c8e9ae72b1b", 3) != null) {
                    ASMUtils.getInterface("0dd1a13bd2b3f17a0c934c8e9ae72b1b", 3).accessFunc(3, new Object[]{tag, response, new Byte((isCache ? (byte) 1 : (byte) 0))}, this);
                    return;
                }
                // On failure the launcher only logs and finishes; it shows no error itself.
                LogUtil.d("bussinessFail");
                finish();
            }

            // finish() runs only on the branch where no interface takes the call.
            public void bussinessCancel(String tag, ResponseModel response) {
                if (ASMUtils.getInterface("0dd1a13bd2b3f17a0c934c8e9ae72b1b", 4) != null) {
                    ASMUtils.getInterface("0dd1a13bd2b3f17a0c934c8e9ae72b1b", 4).accessFunc(4, new Object[]{tag, response}, this);
                } else {
                    finish();
                }
            }
        });
        // The request is created and started last, so all four callbacks are already registered
        // when it runs.
        CtripBussinessExchangeModel processOwnerExchangeModel = builder.create();
        CtripServerManager.getTargetNow(processOwnerExchangeModel, null, this);
    }

    /**
     * onResume, onStart and onDestroy add only the ASMUtils check to the base behaviour. When an
     * interface takes the call, the matching super call is skipped.
     */
    @Override
    protected void onResume() {
        if (ASMUtils.getInterface("9fce3fb76573c96598b6fc6f8b837059", 2) != null) {
            ASMUtils.getInterface("9fce3fb76573c96598b6fc6f8b837059", 2).accessFunc(2, new Object[0], this);
            return;
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        if (ASMUtils.getInterface("9fce3fb76573c96598b6fc6f8b837059", 3) != null) {
            ASMUtils.getInterface("9fce3fb76573c96598b6fc6f8b837059", 3).accessFunc(3, new Object[0], this);
            return;
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("9fce3fb76573c96598b6fc6f8b837059", 4) != null) {
            ASMUtils.getInterface("9fce3fb76573c96598b6fc6f8b837059", 4).accessFunc(4, new Object[0], this);
            return;
        }
        super.onDestroy();
    }

    /**
     * When an interface takes the call, its Object result is cast to boolean and returned in place
     * of super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ASMUtils.getInterface("9fce3fb76573c96598b6fc6f8b837059", 5) != null) {
            return (boolean) ASMUtils.getInterface("9fce3fb76573c96598b6fc6f8b837059", 5).accessFunc(5, new Object[]{keyCode, event}, this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
