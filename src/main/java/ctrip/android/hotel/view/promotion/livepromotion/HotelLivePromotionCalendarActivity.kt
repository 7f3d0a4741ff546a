package ctrip.android.hotel.view.promotion.livepromotion

import android.net.Uri
import android.os.Bundle
import ctrip.android.basebusiness.activity.CtripBaseActivity

/**
 * The blank page between a promotion and its calendar (URL hotel_live_promotion_calendar, the
 * Chimelong promotion). Opened with the promotion's dates already loaded
 * (HotelLivePromotionCalendarManager.hotelLivePromotionCalendarViewModel), it opens the calendar
 * on them and closes; opened without them, it loads them first for the product or the URL.
 */
class HotelLivePromotionCalendarActivity : CtripBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri: Uri? = intent.getParcelableExtra(HotelLivePromotionCalendarManager.KEY_URI_DATA)
        val productId = intent.getIntExtra(HotelLivePromotionCalendarManager.KEY_PRODUCT_ID, 0)
        val checkIn = intent.getStringExtra(HotelLivePromotionCalendarManager.KEY_CHECK_IN)
        val checkOut = intent.getStringExtra(HotelLivePromotionCalendarManager.KEY_CHECK_OUT)
        val isFromDetail = intent.getBooleanExtra(HotelLivePromotionCalendarManager.KEY_ISFROM_DETAIL, false)
        val isChimelong = HotelLivePromotionCalendarManager.CHIMELONG_PROMOTION_CHANNEL ==
                intent.getStringExtra(HotelLivePromotionCalendarManager.KEY_CALENDAR_PROMOTION_CHANNEL)

        val response = HotelLivePromotionCalendarManager.hotelLivePromotionCalendarViewModel?.roomAvailableDateResponse
        if (response != null) {
            HotelLivePromotionCalendarManager.goCalendarInterval(this, response, checkIn, checkOut, isFromDetail, isChimelong)
        } else if (uri != null) {
            HotelLivePromotionCalendarManager.goCalendar(this, uri, checkIn, checkOut, isFromDetail)
        } else if (productId > 0) {
            HotelLivePromotionCalendarManager.goCalendar(this, productId, checkIn, checkOut, isFromDetail, isChimelong)
        } else {
            finish()
        }
    }
}
