/*
 * Sender task that turns payment info held in the order cache bean into an order submit request.
 * It keeps no request of its own, so getLastRequest rebuilds from the bean's current values and
 * reset has nothing to clear.
 */
package ctrip.android.hotel.sender.segmentLoad.order.fill;

import ctrip.android.hotel.model.HotelOrderSubmitRequest;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelPaymentInfoViewModel;
import ctrip.business.CtripBusinessBean;

public class HotelOrderSubmitSenderTask extends HotelSenderTask {

    private BaseHotelOrderCacheBean mCacheBean;

    public HotelOrderSubmitSenderTask(BaseHotelOrderCacheBean cacheBean) {
        this.mCacheBean = cacheBean;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        HotelOrderSubmitRequest requst = new HotelOrderSubmitRequest();
        // The cache bean and its paymentInfoModel must both be set before building, or the field
        // reads here and below throw a NullPointerException.
        HotelPaymentInfoViewModel paymentInfoModel = mCacheBean.paymentInfoModel;
        requst.orderID = String.valueOf(paymentInfoModel.orderID);
        requst.requestID = paymentInfoModel.requestID;
        requst.controlBitMap = paymentInfoModel.controlBitMap;

        return requst;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return buildRequest();
    }

    @Override
    public void reset() {

    }
}
