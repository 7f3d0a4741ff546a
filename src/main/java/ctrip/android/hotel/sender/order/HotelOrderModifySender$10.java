/*
 * Handles the booking-check response for an order change and writes the result into the shared
 * cache bean. On success it settles the room quantity from the response and then passes the
 * response to the sender's pushDataToCacheBeanFromResponse. On one specific error it marks the
 * selected room as full, along with its matching entry in the room list.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelBookCheckResponse;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel.RoomStatusType;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

import java.util.Iterator;

class HotelOrderModifySender$10 extends SenderCallBack {
    final HotelOrderModifySender sender;
    /**
     * Fixed at construction, this flag decides whether the response's room count replaces the
     * cached quantity outright or may only raise it.
     */
    final boolean allowRoomCountRaise;
    final HotelOrderModifyCacheBean cacheBean;

    HotelOrderModifySender$10(HotelOrderModifySender hotelOrderModifySender, HotelOrderModifyCacheBean hotelOrderModifyCacheBean, boolean z) {
        this.sender = hotelOrderModifySender;
        this.cacheBean = hotelOrderModifyCacheBean;
        this.allowRoomCountRaise = z;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        BusinessResponseEntity businessResponseEntity = senderTask.getResponseEntityArr()[i];
        if (businessResponseEntity.getResponseBean() instanceof HotelBookCheckResponse) {
            HotelBookCheckResponse hotelBookCheckResponse = (HotelBookCheckResponse) businessResponseEntity.getResponseBean();
            this.cacheBean.showMinQualityToast = false;
            this.cacheBean.showMinQualityToast = false;
            // Without the flag the server count always wins. With it, a normal hotel's quantity
            // only moves up: cached 1 and response 2 sets 2 and turns on the minimum-quantity
            // warning, while cached 3 and response 2 keeps 3.
            if (!this.allowRoomCountRaise) {
                this.cacheBean.roomQuantity = hotelBookCheckResponse.roomCount;
            } else if (this.cacheBean.hotelDataType == HotelDataType.NormalHotel) {
                if (hotelBookCheckResponse.roomCount > this.cacheBean.roomQuantity) {
                    this.cacheBean.showMinQualityToast = true;
                    this.cacheBean.roomQuantity = hotelBookCheckResponse.roomCount;
                    this.cacheBean.warningRM = String.format("此房型至少预订%d间", new Object[]{Integer.valueOf(hotelBookCheckResponse.roomCount)});
                }
            } else {
                this.cacheBean.roomQuantity = hotelBookCheckResponse.roomCount;
            }
            // Runs for every check response whichever quantity branch was taken, with false as the
            // last argument.
            this.sender.pushDataToCacheBeanFromResponse(this.cacheBean, hotelBookCheckResponse, false);
        }
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        BusinessResponseEntity businessResponseEntity = senderTask.getResponseEntityArr()[i];
        // Only response state "1" together with error code 10001 changes room status, and every
        // path through this method returns false.
        if (businessResponseEntity.getResponseState() != "1" || businessResponseEntity.getErrorCode() != 10001) {
            return false;
        }
        this.cacheBean.selectRoomModel.roomStatusType = RoomStatusType.FullHouse;
        Iterator it = this.cacheBean.roomInfoList.iterator();
        while (it.hasNext()) {
            HotelRoomInfoViewModel hotelRoomInfoViewModel = (HotelRoomInfoViewModel) it.next();
            // Stops at the first list entry that isSameRoomInfo reports as matching the selected
            // room, so later duplicates stay unchanged.
            if (hotelRoomInfoViewModel != null && hotelRoomInfoViewModel.isSameRoomInfo(this.cacheBean.selectRoomModel)) {
                hotelRoomInfoViewModel.roomStatusType = RoomStatusType.FullHouse;
                return false;
            }
        }
        return false;
    }
}
