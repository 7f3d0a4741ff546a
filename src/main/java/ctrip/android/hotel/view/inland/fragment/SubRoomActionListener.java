/*
 * Receives book and detail actions from a sub-room row in a compare group. A booking logs the tap
 * and the group's position, then hands the given room to the fragment's booking flow. A detail
 * action picks a log code by the room's compare type and opens the sub-room detail.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.inland.compare.RoomItemClickListener;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomCompareInfoViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;

class SubRoomActionListener implements RoomItemClickListener {
	final HotelComparePriceFragment fragment;
	final RoomGroup group;
	final HotelRoomInfoViewModel roomModel;

	SubRoomActionListener(HotelComparePriceFragment fragment, RoomGroup group, HotelRoomInfoViewModel roomModel) {
		this.fragment = fragment;
		this.group = group;
		this.roomModel = roomModel;
	}

	public void onBookClicked(HotelRoomInfoViewModel hotelRoomInfoViewModel) {
		// The instanceof test is false only for null, so a null room is ignored.
		if (hotelRoomInfoViewModel instanceof HotelRoomInfoViewModel) {
			CtripActionLogUtil.logCode(fragment.bookingLogCode);
			// The position log uses this listener's own roomModel, while the booking uses the room
			// that was passed in.
			HotelActionLogUtil.logRoomPosition(group.position, fragment.cacheBean.hotelBasicInfoModel.cityID, fragment.cacheBean.hotelBasicInfoModel.hotelID, roomModel);
			LogUtil.e("sub_item_position", group.position + "");
			fragment.goToBooking(hotelRoomInfoViewModel);
		}
	}

	public void onDetailClicked(HotelRoomInfoViewModel hotelRoomInfoViewModel) {
		// Nothing happens while a fragment tagged "sub_room" is present, which keeps repeated taps
		// from stacking detail pages.
		if (fragment.getFragmentManager().findFragmentByTag("sub_room") == null) {
			// For a room type other than the three checked below, the empty string is what gets
			// logged.
			String roomType = "";
			if (roomModel.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.CtripRoom) {
				roomType = "c_pricecompare_subRoom_popview";
			} else if (roomModel.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.CtripVestRoom) {
				roomType = "c_pricecompare_noctrip_subRoom_popview";
			} else if (roomModel.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.ThirdPartyRoom) {
				roomType = "c_pricecompare_thirdpart_popview";
			}
			CtripActionLogUtil.logCode(roomType);
			// The detail page opens with the passed-in room, even though the log code was chosen
			// from roomModel's type.
			fragment.openSubRoomDetail(hotelRoomInfoViewModel);
		}
	}
}
