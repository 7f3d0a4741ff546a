/*
 * Fills the cache bean's room details from a room-info response. A result below 200 marks the room
 * info as absent and keeps the response's message as the reason. Otherwise, when a room model is
 * present, it copies the URL, the image list, the basic info and the facilities into roomModel.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelRoomInfoResponse;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$8 extends SenderCallBack {
    final /* synthetic */ HotelOrderDetailCacheBean val$cacheBean;
    final /* synthetic */ HotelOrderDetailSender this$0;

    HotelOrderDetailSender$8(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        this.this$0 = hotelOrderDetailSender;
        this.val$cacheBean = hotelOrderDetailCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int responseIndex) {
        HotelRoomInfoResponse hotelRoomInfoResponse = (HotelRoomInfoResponse) senderTask.getResponseEntityArr()[responseIndex].getResponseBean();
        // For example, result 199 takes this branch and sets hasRoomInfo to false, while 200 or
        // above goes to the next test.
        if (hotelRoomInfoResponse.result < 200) {
            this.val$cacheBean.hasRoomInfo = false;
            this.val$cacheBean.noRoomRemark = hotelRoomInfoResponse.resultMessage;
        } else if (hotelRoomInfoResponse.roomInfoModel != null) {
            this.val$cacheBean.hasRoomInfo = true;
            // roomModel and its roomBasicInfo must already be non-null here. The image and
            // facility lists are assigned as references from the response, not copied.
            this.val$cacheBean.roomModel.roomBasicInfo.roomUrl = hotelRoomInfoResponse.roomInfoModel.roomUrl;
            this.val$cacheBean.roomModel.roomImageList = hotelRoomInfoResponse.roomInfoModel.roomImageList;
            // The URL is set before setRoomBasicInfo fills the model from the basic-info list, and
            // the facility list is set after it.
            HotelRoomInfoViewModel.setRoomBasicInfo(hotelRoomInfoResponse.roomInfoModel.roomBasicInfoList, this.val$cacheBean.roomModel);
            this.val$cacheBean.roomModel.roomBasicInfo.facilityList = hotelRoomInfoResponse.roomInfoModel.hotelFacilityList;
        }
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int responseIndex) {
        return false;
    }
}
