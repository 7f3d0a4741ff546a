/*
 * Entry activity for a link: it takes the Uri from the launching intent and asks HotelListSender
 * to build a hotel-list request from it into listCache. It then runs that request behind a
 * cancellable cover with progress text. On success the callback opens a map page chosen by the
 * business type found in listCache and passes listCache along. On success, failure or cancel the
 * activity finishes itself, so it does not stay beneath the map page.
 */
package ctrip.android.hotel.view.UI.list.map.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.foundation.util.LogUtil;

/**
 * 用户通过Url到此Activity，解析出请求参数，本地查询请求后，拉起地图页面。
 */

public class HotelUrlMapLaunchActivity extends CtripBaseActivity {
    private Uri launchUri;

    /**
     * The sender receives this object, and the success callback reads hotelBusinessTypeEnum from
     * it and hands it to the map activity, so both must use this same instance.
     */
    final HotelListCacheBean listCache = new HotelListCacheBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an intent or a Uri there is nothing to parse, so the activity closes before any
        // request is sent.
        if (getIntent() == null) {
            finish();
            return;
        }

        launchUri = getIntent().getData();
        if (launchUri == null) {
            finish();
            return;
        }

        SenderResultModel resultModel = HotelListSender.getInstance().sendGetHotelListFromUrl(listCache, launchUri);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builderModel =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builderModel.setbIsCancleable(true);
        builderModel.setbShowCover(true);
        builderModel.setbGoBack(false);
        builderModel.setbShowProcess(true);
        builderModel.setProcessText("加载中...");
        // Failure and cancel only close this activity; the start callback does nothing.
        builderModel.addServerInterface(new BaseServerInterface() {

            @Override
            public void bussinessFail(String token, ResponseModel responseModel, boolean flag) {
                LogUtil.d("bussinessFail");
                HotelUrlMapLaunchActivity.this.finish();
            }

            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {

            }

            @Override
            public void bussinessCancel(String token, ResponseModel responseModel) {
                HotelUrlMapLaunchActivity.this.finish();
            }

            @Override
            public void bussinessSuccess(String token, ResponseModel responseModel, boolean flag) {
                LogUtil.d("bussinessSuccess");

                // Inland results always open HotelListBaiduMapActivity with
                // Key_Hotel_First_Position set to 0 in the extra bundle. Any other type opens
                // HotelListBaiduMapActivity when getBaiduMapSuppurtOverseaFlag is true and
                // OverseaHotelListMapActivityV2 otherwise, with no extras.
                if (HotelConstant.HotelBusinessTypeEnum.HOTEL_INLAND == listCache.hotelBusinessTypeEnum) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Key_Hotel_First_Position", 0);
                    CtripBussinessExchangeModel.BussinessSendModelBuilder builderModel2 = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
                    builderModel2.setExtraData(bundle);
                    CtripBussinessExchangeModel builderModel3 = builderModel2.create();
                    CtripServerManager.goNext(HotelListBaiduMapActivity.class, listCache,
                            builderModel3, null, HotelUrlMapLaunchActivity.this);

                } else {
                    CtripBussinessExchangeModel.BussinessSendModelBuilder builderModel2 = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
                    CtripBussinessExchangeModel builderModel3 = builderModel2.create();
                    CtripServerManager.goNext(HotelUtils.getBaiduMapSuppurtOverseaFlag() ? HotelListBaiduMapActivity.class : OverseaHotelListMapActivityV2.class, listCache,
                            builderModel3, null, HotelUrlMapLaunchActivity.this);

                }

                // Finishing after goNext leaves the map page in place of this launcher.
                HotelUrlMapLaunchActivity.this.finish();
            }
        });
        // Sends the built request at once; results come back through the interface added above.
        CtripServerManager.getTargetNow(builderModel.create(), null, this);
    }

    /**
     * This and the lifecycle and key overrides below only pass through to the base activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
