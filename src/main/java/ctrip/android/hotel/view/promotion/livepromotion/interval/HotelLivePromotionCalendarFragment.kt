package ctrip.android.hotel.view.promotion.livepromotion.interval

import ctrip.android.basebusiness.eventbus.CtripEventBus
import ctrip.base.ui.ctcalendar.CtripCalendarConfirmSelectModel
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel
import ctrip.base.ui.ctcalendar.CtripCalendarViewForInterval

/**
 * The calendar of a live-stream (or Chimelong) promotion: the check-in and check-out pick of the
 * platform calendar, on the dates the promoted product can be booked
 * (HotelLivePromotionCalendarManager builds its model). The confirmed stay goes out on the event
 * bus, as the hotel calendars hand theirs to the list that follows them.
 */
class HotelLivePromotionCalendarFragment : CtripCalendarViewForInterval() {

    override fun onConfirmButtonClickCallBack(ctripCalendarConfirmSelectModel: CtripCalendarConfirmSelectModel) {
        val ctripCalendarSelectModel = CtripCalendarSelectModel()
        ctripCalendarSelectModel.leftSelectDate = ctripCalendarConfirmSelectModel.leftSelectDate
        ctripCalendarSelectModel.rightSelectDate = ctripCalendarConfirmSelectModel.rightSelectDate
        ctripCalendarSelectModel.holidayName = ctripCalendarConfirmSelectModel.rightHolidayName
        CtripEventBus.post(ctripCalendarSelectModel)
        super.onConfirmButtonClickCallBack(ctripCalendarConfirmSelectModel)
    }
}
