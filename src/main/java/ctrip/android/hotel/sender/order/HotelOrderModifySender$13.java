/*
 * Turns a room-list search response into cached room state for the change flow. It stores hotel
 * warnings, sets up the room filter by hotel type, and records display-count settings. It then
 * converts the rooms into view models and sort orders, and may replace the selection with the
 * fresh first room. Finally it passes the bean to the sender's handleRoomInfo. A failure leaves
 * the bean untouched.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Response;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel.RoomStatusType;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;

class HotelOrderModifySender$13 extends SenderCallBack {
    final HotelOrderModifySender sender;
    final HotelOrderModifyCacheBean cacheBean;

    HotelOrderModifySender$13(HotelOrderModifySender hotelOrderModifySender, HotelOrderModifyCacheBean hotelOrderModifyCacheBean) {
        this.sender = hotelOrderModifySender;
        this.cacheBean = hotelOrderModifyCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        DomesticHtlRoomlListSearchV2Response domesticHtlRoomlListSearchV2Response = (DomesticHtlRoomlListSearchV2Response) senderTask.getResponseEntityArr()[i].getResponseBean();
        this.cacheBean.hotelPoliciesModel.hotelWarningList = HotelOrderBusinessSender.getWarningList(domesticHtlRoomlListSearchV2Response.hotelNotifyList, domesticHtlRoomlListSearchV2Response.hotelID);
        HotelRoomFilterRoot hotelRoomFilterRoot = this.cacheBean.roomFilterRoot;
        // Overseas hotels give filter type 2; every other data type gives 1.
        hotelRoomFilterRoot.setHotelType(this.cacheBean.hotelDataType == HotelDataType.OverseasHotel ? 2 : 1);
        // The filter is opened first so the response's self-defined filter list can be added to it
        // next.
        hotelRoomFilterRoot.open(null);
        hotelRoomFilterRoot.openSelfDefineFilterList(domesticHtlRoomlListSearchV2Response.roomSelfdefFilterList);
        this.cacheBean.roomDisplayCountList = domesticHtlRoomlListSearchV2Response.roomDisplayCountList;
        // The config fallback below applies only when this count comes back as 0.
        int showCount = HotelCommonUtil.getRoomDisplayCount(this.cacheBean.roomDisplayCountList, true);
        // Fall back to the stored setting (default 5) when no display count is given
        if (showCount == 0) {
            showCount = StringUtil.toInt(HotelDBUtils.getConfigValue(150022), 5);
        }
        this.cacheBean.roomDefaultShowCountForGroup = showCount;
        this.cacheBean.orgRoomInfoList = HotelRoomInfoViewModel.transResponseModelToViewModelList(domesticHtlRoomlListSearchV2Response);
        // Base room order is split on commas, while the room tag order uses the escaped pipe
        // pattern as its separator.
        this.cacheBean.basicRoomOrderList = HotelUtil.getRoomSortIDList(domesticHtlRoomlListSearchV2Response.basicOrderList, ",");
        this.cacheBean.basicRoomTagOrderList = HotelUtil.getRoomSortIDList(domesticHtlRoomlListSearchV2Response.baseRoomTagSort, "\\|");
        // The swap needs a selected room with basic info and a non-empty new list, and only the
        // list's first entry is compared.
        if (!(this.cacheBean.selectRoomModel == null || this.cacheBean.selectRoomModel.roomBasicInfo == null || this.cacheBean.orgRoomInfoList.size() <= 0)) {
            HotelRoomInfoViewModel hotelRoomInfoViewModel = (HotelRoomInfoViewModel) this.cacheBean.orgRoomInfoList.get(0);
            // The first entry replaces the selection only if its pay type and room ID match and
            // its status says bookable; it is then marked Selected. A room with the same roomID
            // but a different payEType keeps the old selection.
            if (!(hotelRoomInfoViewModel == null || hotelRoomInfoViewModel.roomBasicInfo == null || hotelRoomInfoViewModel.roomBasicInfo.payEType != this.cacheBean.selectRoomModel.roomBasicInfo.payEType || hotelRoomInfoViewModel.roomBasicInfo.roomID != this.cacheBean.selectRoomModel.roomBasicInfo.roomID || hotelRoomInfoViewModel.roomStatusInfo == null || !hotelRoomInfoViewModel.roomStatusInfo.isBookable)) {
                this.cacheBean.selectRoomModel = hotelRoomInfoViewModel;
                this.cacheBean.selectRoomModel.roomStatusType = RoomStatusType.Selected;
            }
        }
        // Called last so it sees the new room lists and any replaced selection.
        this.sender.handleRoomInfo(this.cacheBean);
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
