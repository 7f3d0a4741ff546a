package ctrip.android.hotel.view.promotion.livepromotion

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.base.core.util.CommonUtil
import ctrip.base.ui.ctcalendar.CtripCalendarModel

/**
 * The blank page between a promotion and its calendar (URL hotel_live_promotion_calendar, the
 * Chimelong promotion). Opened with the promotion's dates already loaded
 * (HotelLivePromotionCalendarManager.hotelLivePromotionCalendarViewModel, taken once), it opens the
 * calendar on them and closes (a failed load shows the server's answer); opened without them, it
 * loads them first for the product or the URL.
 * Opened with the calendar's model, it is the calendar page.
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

        val calendarModel = intent.getSerializableExtra("key_CtripCalendarModel") as? CtripCalendarModel
        if (calendarModel != null) {
            // the calendar itself: the model's calendar fragment, as the platform's calendar page shows it
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().add(android.R.id.content,
                        Fragment.instantiate(this, calendarModel.calendarFragment.name, intent.extras)).commit()
            }
            return
        }
        val loaded = HotelLivePromotionCalendarManager.hotelLivePromotionCalendarViewModel
        HotelLivePromotionCalendarManager.hotelLivePromotionCalendarViewModel = null
        val response = loaded?.roomAvailableDateResponse
        if (response != null) {
            HotelLivePromotionCalendarManager.goCalendarInterval(this, response, checkIn, checkOut, isFromDetail, isChimelong)
        } else if (loaded != null) {
            // the load failed: the server's answer says why
            CommonUtil.showToast(loaded.resultMessage)
            finish()
        } else if (uri != null) {
            HotelLivePromotionCalendarManager.goCalendar(this, uri, checkIn, checkOut, isFromDetail)
        } else if (productId > 0) {
            HotelLivePromotionCalendarManager.goCalendar(this, productId, checkIn, checkOut, isFromDetail, isChimelong)
        } else {
            finish()
        }
    }
}
