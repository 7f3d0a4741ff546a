/*
 * Handles the order-status detail reply by appending its status entries and operate-bar entries to
 * two caller-supplied lists instead of a cache bean. The lists are filled in place, so the caller
 * reads the results from the same objects it passed in.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderStatusDetailResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

import java.util.List;

class HotelOrderDetailSender$21 extends SenderCallBack {
    final HotelOrderDetailSender sender;
    final List operateStatusBarList;
    final List orderStatusList;

    HotelOrderDetailSender$21(HotelOrderDetailSender hotelOrderDetailSender, List list, List list2) {
        super();
        this.sender = hotelOrderDetailSender;
        this.orderStatusList = list;
        this.operateStatusBarList = list2;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        HotelOrderStatusDetailResponse hotelOrderStatusDetailResponse = (HotelOrderStatusDetailResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
        // A null list skips that half. Existing items are kept, so reusing a list across calls
        // accumulates duplicates.
        if (this.orderStatusList != null) {
            this.orderStatusList.addAll(hotelOrderStatusDetailResponse.orderStatusInfoList);
        }
        if (this.operateStatusBarList != null) {
            this.operateStatusBarList.addAll(hotelOrderStatusDetailResponse.operateStatusBarList);
        }
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
