/*
 * Handles the invoice-delivery tracking reply. It stores the carrier, logistic id and step list in
 * the cache bean, then reformats each step's statusTime in place through DateUtil. Every reply
 * reaching senderSuccess reports success.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderPostStepSearchResponse;
import ctrip.android.hotel.model.model.HotelOrderPostStepsModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.DateUtil;

class HotelOrderDetailSender$24 extends SenderCallBack {
    final HotelOrderDetailSender sender;
    final HotelOrderDetailCacheBean cacheBean;

    HotelOrderDetailSender$24(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        super();
        this.sender = hotelOrderDetailSender;
        this.cacheBean = hotelOrderDetailCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        HotelOrderPostStepSearchResponse hotelOrderPostStepSearchResponse = (HotelOrderPostStepSearchResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
        this.cacheBean.invoicePostCompany = hotelOrderPostStepSearchResponse.serviceProvider;
        this.cacheBean.invoicePostLogisticID = hotelOrderPostStepSearchResponse.logisticID;
        // The bean keeps the same list object as the response, so the reformatting below also
        // changes the response's steps.
        this.cacheBean.invoicePostStatusDetailList = hotelOrderPostStepSearchResponse.postStatusDetailList;
        for (HotelOrderPostStepsModel hotelOrderPostStepsModel : this.cacheBean.invoicePostStatusDetailList) {
            // Each statusTime is overwritten with the string converted using DateUtil format code
            // 4, so the raw value from the server is not kept.
            hotelOrderPostStepsModel.statusTime = DateUtil.CalendarStrBySimpleDateFormat(hotelOrderPostStepsModel.statusTime, 4);
        }
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
