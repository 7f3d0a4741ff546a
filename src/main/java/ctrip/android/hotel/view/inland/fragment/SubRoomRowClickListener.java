/*
 * Handles a tap on a whole sub-room row. After logging the booking code and the group position, it
 * books the room stored in the row's tag when that room is bookable and otherwise opens its detail
 * page.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;

class SubRoomRowClickListener implements View.OnClickListener {
	final HotelComparePriceFragment fragment;
	final RoomGroup group;
	final HotelRoomInfoViewModel roomModel;

	SubRoomRowClickListener(HotelComparePriceFragment fragment, RoomGroup group, HotelRoomInfoViewModel roomModel) {
		this.fragment = fragment;
		this.group = group;
		this.roomModel = roomModel;
	}

	public void onClick(View v) {
		// Fast repeated taps are dropped so that booking or detail is not opened twice.
		if (CheckDoubleClick.isFastDoubleClick())
			return;
		// A row whose tag is not a HotelRoomInfoViewModel is ignored.
		if (v.getTag() instanceof HotelRoomInfoViewModel) {
			CtripActionLogUtil.logCode(fragment.bookingLogCode);
			HotelActionLogUtil.logRoomPosition(group.position, fragment.cacheBean.hotelBasicInfoModel.cityID,
					fragment.cacheBean.hotelBasicInfoModel.hotelID, roomModel);
			LogUtil.e("sub_item_position", group.position + "");
			// The room comes from the tag, so roomModel only feeds the position log.
			HotelRoomInfoViewModel room = (HotelRoomInfoViewModel) v.getTag();
			// The room's isBookable flag decides between the booking flow and the detail page.
			if (room.roomStatusInfo.isBookable)
				fragment.goToBooking(room);
			else
				fragment.openSubRoomDetail(room);
		}
	}
}
