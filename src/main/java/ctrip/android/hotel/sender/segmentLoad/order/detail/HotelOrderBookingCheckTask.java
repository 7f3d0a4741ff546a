/*
 * Builds a pre-booking check request from the selected room's view model and the hotel detail
 * cache, and sends it through the shared segment-load sender. sendBookingPreCheckingService
 * creates a fresh task from the same two inputs and dispatches it with HotelSegmentLoadSender. It
 * then cancels other sessions registered under this class's simple name, keeping the new token,
 * and hands a cancelable send model to CtripServerManager, bound to the fragment and its activity.
 * buildRequest dereferences roomBasicInfo on the room view model and hotelBasicInfoModel on the
 * cache, so both must be populated before sending.
 */
package ctrip.android.hotel.sender.segmentLoad.order.detail;

import androidx.fragment.app.Fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.model.HotelBookCheckPreLoadRequest;
import ctrip.android.hotel.model.HotelBookCheckPreLoadResponse;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.model.HotelBookCheckConditionDetailModel;
import ctrip.android.hotel.model.model.HotelOriOrderInformationModel;
import ctrip.android.hotel.model.model.HotelRoomPrimaryInformationModel;
import ctrip.android.hotel.model.model.UserInfoModel;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * 预订前置校验服务
 */
public class HotelOrderBookingCheckTask extends HotelSenderTask {
    /**
     * Supplies the hotel-level inputs: hotel id, room quantity, stay dates, vendor code and the
     * flags that choose controlBitMap.
     */
    private HotelDetailCacheBean mHotelDetailCacheBean;
    /**
     * Supplies the room-level inputs, mostly read from its roomBasicInfo.
     */
    private HotelRoomInfoViewModel mHotelRoomInfoViewModel;

    /**
     * Stores both references as given, with no copy, so any change made to these objects before
     * buildRequest runs is what gets sent.
     */
    public HotelOrderBookingCheckTask(HotelDetailCacheBean hotelDetailCacheBean, HotelRoomInfoViewModel hotelRoomInfoViewModel) {
        this.mHotelDetailCacheBean = hotelDetailCacheBean;
        this.mHotelRoomInfoViewModel = hotelRoomInfoViewModel;
    }
    @Override
    public CtripBusinessBean buildRequest() {

        HotelBookCheckPreLoadRequest request = new HotelBookCheckPreLoadRequest();
        HotelRoomPrimaryInformationModel roomPrimaryInformationModel = new HotelRoomPrimaryInformationModel();
        // Identifies the exact room and rate plan being checked; every field here comes from
        // roomBasicInfo except isHourRoom and hotelID.
        roomPrimaryInformationModel.shadowID = mHotelRoomInfoViewModel.roomBasicInfo.shadowID;
        roomPrimaryInformationModel.ratePlanID = mHotelRoomInfoViewModel.roomBasicInfo.ratePlanID;
        roomPrimaryInformationModel.isHourRoom = mHotelRoomInfoViewModel.isHourRoom;
        // Concatenating with an empty string turns checkAvID into text, because the request field
        // is a string.
        roomPrimaryInformationModel.checkAVID = mHotelRoomInfoViewModel.roomBasicInfo.checkAvID + "";
        roomPrimaryInformationModel.hotelID = mHotelDetailCacheBean.hotelBasicInfoModel.hotelID;
        roomPrimaryInformationModel.payEType = mHotelRoomInfoViewModel.roomBasicInfo.payEType;
        roomPrimaryInformationModel.subPayType = mHotelRoomInfoViewModel.roomBasicInfo.subPayType;
        roomPrimaryInformationModel.supplierCtx = mHotelRoomInfoViewModel.roomBasicInfo.supplierCtx;
        roomPrimaryInformationModel.roomID = mHotelRoomInfoViewModel.roomBasicInfo.roomID;
        request.roomPrimaryInfoModel = roomPrimaryInformationModel;

        HotelBookCheckConditionDetailModel bookCheckConditionDetailModel = new HotelBookCheckConditionDetailModel();
        bookCheckConditionDetailModel.roomCount = mHotelDetailCacheBean.quantity;
        bookCheckConditionDetailModel.checkInDate = mHotelDetailCacheBean.checkInDate;
        bookCheckConditionDetailModel.checkOutDate = mHotelDetailCacheBean.checkOutDate;
        // The first matching condition wins, so only one of these values is ever sent: a same-day
        // stay before dawn gives 4, otherwise a WiseHotel gives 1, otherwise a Sale category gives
        // 64, and anything else gives 0. For example, a WiseHotel with isTodayBeforeDawn true
        // sends 4, not 5.
        bookCheckConditionDetailModel.controlBitMap = mHotelDetailCacheBean.isTodayBeforeDawn ? 4
                : mHotelDetailCacheBean.hotelDataType == HotelDataType.WiseHotel ? 1
                : mHotelDetailCacheBean.hotelCategoryType == HotelCategoryType.Sale ? 64 : 0;
        bookCheckConditionDetailModel.originalOrderID = "";
        HotelOriOrderInformationModel oriOrderInformationModel = new HotelOriOrderInformationModel();
        oriOrderInformationModel.guaranteeInfo = "";
        // payType is 1 only when the room's payEType is FG and 0 for every other pay type;
        // subPayType is passed through unchanged.
        oriOrderInformationModel.payType = mHotelRoomInfoViewModel.roomBasicInfo.payEType == HotelPayTypeEnum.FG ? 1 : 0;
        oriOrderInformationModel.subPayType = mHotelRoomInfoViewModel.roomBasicInfo.subPayType;
        bookCheckConditionDetailModel.originalOrderInfoModel = oriOrderInformationModel;
        request.bookConditionModel = bookCheckConditionDetailModel;

        UserInfoModel userInfoModel = new UserInfoModel();
        // Member info is looked up by the vendor code held in the detail cache.
        userInfoModel.vendorMemberInfoModel = HotelUtil.getVendorMemberInfoByVendorCode(mHotelDetailCacheBean.vendorCode);
        // The user flag is sent as 1 when HotelCommonUtil reports it enabled, and 0 otherwise.
        userInfoModel.flag = HotelCommonUtil.isUserFlagEnabled() ? 1 : 0;
        request.userInfoModel = userInfoModel;

        return request;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean requestBean, CtripBusinessBean responseBean) {
        // The base class handles the shared success bookkeeping; nothing from the response is
        // stored on this task.
        super.onSenderSuccess(requestBean, responseBean);
        HotelBookCheckPreLoadResponse response = (HotelBookCheckPreLoadResponse) responseBean;

    }
    @Override
    public void onSenderFail(CtripBusinessBean requestBean, CtripBusinessBean responseBean) {
        super.onSenderFail(requestBean, responseBean);
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        // No request is retained between sends, so this always reports none.
        return null;
    }

    @Override
    public void reset() {

    }

    /**
     * Sends the pre-check as a standalone request tied to the fragment's lifecycle; the fragment
     * must be attached to a CtripBaseActivityV2.
     */
    public void sendBookingPreCheckingService(final Fragment fragment)
    {
        HotelOrderBookingCheckTask memberBindingTask = new HotelOrderBookingCheckTask(mHotelDetailCacheBean,mHotelRoomInfoViewModel);
        SenderResultModel senderModel = HotelSegmentLoadSender.getInstance().sendSingleTask(memberBindingTask);
        // The cast throws ClassCastException if the host activity is of another type, and a
        // detached fragment yields null here, which fails at the next call.
        CtripBaseActivityV2 activity = (CtripBaseActivityV2) fragment.getActivity();
        //防重复的作用
        activity.cancelOtherSession(HotelOrderBookingCheckTask.class.getSimpleName(), senderModel.getToken());

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
        // Marks the request as cancelable, which lets the cancelOtherSession call above drop
        // earlier pre-checks sent under the same tag.
        builder.setbIsCancleable(true);

        // Success needs no handling here; failure falls through to the default handling of
        // CtripServerInterfaceNormal.
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean fromCache) {
            }
            @Override
            public void bussinessFail(String tag, ResponseModel responseModel,
                                  boolean fromCache) {
                super.bussinessFail(tag, responseModel, fromCache);
            }
        });
        // Starts the request immediately with the fragment and its activity as the callback
        // owners.
        CtripServerManager.getTargetNow(builder.create(), fragment, (CtripBaseActivityV2) fragment.getActivity());
    }

}
