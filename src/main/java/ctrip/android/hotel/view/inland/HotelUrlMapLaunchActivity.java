/*
 * Turns a URL into a hotel list request, then opens the matching map screen and closes itself.
 * onCreate builds the request from the intent's data URI into a cache bean and sends it with a
 * cancellable loading cover. The success callback picks the inland or overseas map activity from
 * that same bean. Failure or cancel only finishes. A missing intent or URI finishes at once and
 * sends no request.
 */
package ctrip.android.hotel.view.inland;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.overseas.OverseaHotelListMapActivity;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;
import ctrip.sender.SenderResultModel;

public class HotelUrlMapLaunchActivity extends CtripBaseActivityV2 {
    /**
     * Filled by the sender from the URL and then by the response. The same instance is passed on
     * to the map activity, and its overseas flag is read only after the response arrives.
     */
    final HotelListCacheBean cacheBean = new HotelListCacheBean();
    private boolean firstResume = true;
    private Uri dataUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get the parameters from intent data
        if (getIntent() == null) {
            finish();
        } else {
            dataUri = getIntent().getData();
            if (dataUri == null) {
                finish();
            } else {
                // The URL-derived request is built first, then wrapped by sendListRequest into the
                // result model that the business builder runs.
                SenderResultModel senderResultModel = HotelListSender.getInstance().sendListRequest(cacheBean,
                        HotelListSender.getInstance().sendGetHotelListFromUrl(cacheBean, dataUri));
                CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
                // Shows a cover and progress text while loading and allows cancelling. A cancel
                // reaches bussinessCancel below.
                builder.setbIsCancleable(true);
                builder.setbShowCover(true);
                builder.setbGoBack(false);
                builder.setbShowProcess(true);
                builder.setProcessText("加载中...");
                builder.addServerInterface(new BaseServerInterface() {

                    @Override
                    public void bussinessStar(SenderResultModel senderResultModel) {

                    }

                    @Override
                    public void bussinessSuccess(String methodName, ResponseModel pBussinessModel, boolean oldData) {
                        LogUtil.d("bussinessSuccess");
                        // Only inland results get first position 0. An overseas city goes to the
                        // overseas map.
                        if (!cacheBean.isOverseasHotel()) {
                            // The inland map receives extra data with Key_Hotel_First_Position set
                            // to 0. The overseas branch passes an exchange model with no extra
                            // data.
                            Bundle bundle = new Bundle();
                            bundle.putInt("Key_Hotel_First_Position", 0);
                            CtripBussinessExchangeModel.BussinessSendModelBuilder b = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
                            b.setExtraData(bundle);
                            CtripBussinessExchangeModel exchangeModel = b.create();
                            CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(HotelListMapActivity.class), cacheBean, exchangeModel, null, HotelUrlMapLaunchActivity.this);
                        } else {
                            CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder().create();
                            CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(OverseaHotelListMapActivity.class), cacheBean, exchangeModel, null, HotelUrlMapLaunchActivity.this);
                        }
                        // Finishes after the hand-off, so pressing back on the map does not return
                        // to this launcher.
                        finish();
                    }

                    @Override
                    public void bussinessFail(String methodName, ResponseModel pBussinessModel, boolean oldData) {
                        LogUtil.d("bussinessFail");
                        finish();
                    }

                    @Override
                    public void bussinessCancel(String methodName, ResponseModel pBussinessModel) {
                        finish();
                    }
                });
                // Starts the request. Success, failure and cancel all end in finish().
                CtripServerManager.getTargetNow(builder.create(), null, this);
            }
        }

    }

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
