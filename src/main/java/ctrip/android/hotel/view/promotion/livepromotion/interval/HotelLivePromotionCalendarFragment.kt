package ctrip.android.hotel.view.promotion.livepromotion.interval

import ctrip.base.ui.ctcalendar.CtripCalendarViewForInterval

/**
 * The calendar of a live-stream (or Chimelong) promotion: the check-in and check-out pick of the
 * platform calendar, on the dates the promoted product can be booked
 * (HotelLivePromotionCalendarManager builds its model).
 */
class HotelLivePromotionCalendarFragment : CtripCalendarViewForInterval()
