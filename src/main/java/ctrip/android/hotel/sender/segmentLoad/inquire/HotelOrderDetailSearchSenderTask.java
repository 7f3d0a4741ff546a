/*
 * Loads one hotel order's details and turns them into a prefilled cache bean for a stay that
 * continues from that order. On success the response is first unpacked by
 * pushDataToCacheBeanFromResponse into a temporary order-detail cache bean, whose view models each
 * parse their own part. Selected hotel, room, contact, member and guest fields are then copied
 * into a new extend cache bean. Each success replaces that bean.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.model.HotelBaseInformation;
import ctrip.android.hotel.contract.HotelOrderDetailSearchRequest;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.sender.order.OrderBusinessUtil;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.DateUtil;

/**
 * 酒店订单详情搜索任务模块
 */

public class HotelOrderDetailSearchSenderTask extends HotelSenderTask {
    private long mOrderId;
    private HotelOrderExtendCacheBean mCacheBean;

    public HotelOrderDetailSearchSenderTask(long orderId) {
        mOrderId = orderId;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        HotelOrderDetailSearchRequest request = new HotelOrderDetailSearchRequest();
        request.orderId = mOrderId;
        request.flag = 0;
        return request;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        // Retries rebuild the request from the stored order id, so they match the first request.
        return buildRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        // The cast expects an order-detail response; any other type throws ClassCastException.
        HotelOrderDetailSearchResponse realResponse = (HotelOrderDetailSearchResponse) response;
        HotelOrderDetailCacheBean cacheBean = new HotelOrderDetailCacheBean();
        pushDataToCacheBeanFromResponse(realResponse, cacheBean);
        mCacheBean = new HotelOrderExtendCacheBean();
        //原订单详情页
        mCacheBean.hotelID = cacheBean.orderInfoViewModel.hotelID;
        mCacheBean.cityID = cacheBean.orderInfoViewModel.cityID;
        mCacheBean.hotelName = cacheBean.orderInfoViewModel.hotelName;
        mCacheBean.contactPhone = cacheBean.orderInfoViewModel.contactPhone;
        mCacheBean.contactEmail = cacheBean.orderInfoViewModel.contactEmail;
        mCacheBean.roomID = cacheBean.roomModel.roomBasicInfo.roomID;
        mCacheBean.checkAVID = cacheBean.roomModel.roomBasicInfo.checkAvID;
        mCacheBean.ratePlanID = cacheBean.roomModel.roomBasicInfo.ratePlanID;
        mCacheBean.roomName = cacheBean.roomModel.roomBasicInfo.roomName;
        mCacheBean.selectRoomModel = cacheBean.roomModel;

        // The new stay begins on the original check-out date, and its check-out is that date moved
        // one step through DateUtil.getDateByStep.
        mCacheBean.checkInDate = cacheBean.orderInfoViewModel.checkOutDate;
        mCacheBean.checkOutDate = DateUtil.getDateByStep(cacheBean.orderInfoViewModel.checkOutDate, 1);
        mCacheBean.originalOrderID = String.valueOf(cacheBean.orderInfoViewModel.orderID);
        mCacheBean.specialRemark = cacheBean.orderInfoViewModel.specialRemark;
        mCacheBean.countryCode = cacheBean.orderInfoViewModel.countryCode;
        mCacheBean.cityName = cacheBean.orderInfoViewModel.cityName;
        mCacheBean.coordinateItemList = cacheBean.orderInfoViewModel.coordinateItemList;
        //会员信息
        mCacheBean.vendorCode = cacheBean.orderVendorMemberViewModel.vendorCode;//VendorCode；
        mCacheBean.vendorMemberNoFromOrderDetail = cacheBean.orderVendorMemberViewModel.vendorMemberNo;
        mCacheBean.vendorMemberLevelFromOrderDetail = cacheBean.orderVendorMemberViewModel.vendorMemberLevel;
        mCacheBean.hotelCategoryType = cacheBean.orderInfoViewModel.hotelCategoryType;
        // The guest list is assigned by reference, not copied.
        mCacheBean.personModelArrayList = cacheBean.otherInfoViewModel.passengersList;

    }

    private void pushDataToCacheBeanFromResponse(HotelOrderDetailSearchResponse response, HotelOrderDetailCacheBean cacheBean) {
        // hotelStatus 1, 2 and 3 select normal, overseas and wise; any other value falls back to
        // normal.
        switch (response.hotelStatus) {
            case 1:
                cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
                break;
            case 2:
                cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
                break;
            case 3:
                cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.WiseHotel;
                break;
            default:
                cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
                break;
        }
        //判断是否是暴露
        if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            if (response.maskedHotelId == response.hotelId) {
                cacheBean.wiseHotelSubDataType = HotelOrderDetailCacheBean.WiseHotelSubDataType.WiseNoExpose;
            } else {
                cacheBean.wiseHotelSubDataType = HotelOrderDetailCacheBean.WiseHotelSubDataType.WiseExpose;
            }
        }
        cacheBean.hotelBaseInfoModel = response.hotelBaseInfo;

        // Every view model except roomModel is cleaned before it reads its part of the response.
        cacheBean.roomModel.setInfoByResponse(response);
        cacheBean.orderInfoViewModel.clean();
        cacheBean.orderInfoViewModel.setInfoByResponse(response);
        cacheBean.orderStateViewModel.clean();
        cacheBean.orderStateViewModel.setInfoByResponse(response);
        cacheBean.otherInfoViewModel.clean();
        cacheBean.otherInfoViewModel.setInfoByResponse(response);
        cacheBean.orderVendorMemberViewModel.clean();
        cacheBean.orderVendorMemberViewModel.setInfoByResponse(response);

        // Only result 101, which also stores its message as the warning, and result 103 set a
        // status. Any other result leaves orderDetailStatus unchanged.
        switch (response.result) {
            case 101:
                cacheBean.orderDetailStatus = HotelOrderDetailCacheBean.HotelOrderDetailStatus.MisMatch;
                cacheBean.warningMsg = response.resultMessage;
                break;
            case 103:
                cacheBean.orderDetailStatus = HotelOrderDetailCacheBean.HotelOrderDetailStatus.NoLogin;
                break;
            default:
                break;
        }
        cacheBean.payEType = response.payType; //支付模式
        cacheBean.externalNo = String.valueOf(response.externalID);
        cacheBean.canAddInvoice = response.canAddInvoice;
        // Tests bit 21 of the flag, since 2097152 is 1 << 21. For example, a flag of 2097153 (bit
        // 21 plus bit 0) gives true, and a flag of 1 gives false.
        cacheBean.isInfoCorrectVisible = (2097152 == (response.flag & 2097152));
        cacheBean.h5UrlOrderDetail = response.shareUrl;
        // The pay context is the remark that OrderBusinessUtil.getRemark finds in the order
        // messages for code 14.
        cacheBean.payContext = OrderBusinessUtil.getRemark(response.orderMessageList, 14);
    }

    @Override
    public void reset() {

    }

    /**
     * Returns null until a response has been handled, because mCacheBean is assigned only in
     * onSenderSuccess.
     */
    public HotelOrderExtendCacheBean getHotelOrderExtendCacheBean() {
        return mCacheBean;
    }
}
