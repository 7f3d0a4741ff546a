/*
 * Sends a tapped book button into the fragment's booking flow, after logging the booking code and
 * the room group's position.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class BookButtonClickListener implements View.OnClickListener {
	final HotelComparePriceFragment fragment;
	final RoomGroup group;
	final HotelRoomInfoViewModel roomModel;

	BookButtonClickListener(HotelComparePriceFragment fragment, RoomGroup group, HotelRoomInfoViewModel roomModel) {
		this.fragment = fragment;
		this.group = group;
		this.roomModel = roomModel;
	}

	public void onClick(View v) {
		// Fast repeated taps are dropped so that one booking is not started twice.
		if (CheckDoubleClick.isFastDoubleClick())
			return;
		// The room to book is read from the view's tag, not from roomModel, and a view without
		// such a tag does nothing; roomModel only feeds the position log.
		if (v.getTag() instanceof HotelRoomInfoViewModel) {
			CtripActionLogUtil.logCode(fragment.bookingLogCode);
			HotelActionLogUtil.logRoomPosition(group.position, fragment.cacheBean.hotelBasicInfoModel.cityID,
					fragment.cacheBean.hotelBasicInfoModel.hotelID, roomModel);
			fragment.goToBooking((HotelRoomInfoViewModel) v.getTag());
		}
	}
}
