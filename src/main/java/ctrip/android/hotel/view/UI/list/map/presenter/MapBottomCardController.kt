package ctrip.android.hotel.view.UI.list.map.presenter

import android.graphics.Color
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.foundation.util.DeviceUtil

/**
 * Bottom cards of the list map: one card per hotel the map shows (its name and price), in a row
 * at the bottom of the card container, one of them selected. A card's tap opens its hotel's
 * detail, as a marker's does.
 */
class MapBottomCardController(private val activity: HotelListMapActivity, private val cacheBean: HotelListCacheBean?, private val cardContainerId: Int) {
    private var cardHotels: List<WiseHotelInfoViewModel> = ArrayList()
    private var selectedIndex = 0
    private var cardRow: LinearLayout? = null

    /**
     * Selects the card at index; an index outside the cards leaves the selection as it was.
     */
    fun selectCard(index: Int) {
        if (index >= 0 && index < cardHotels.size) {
            selectedIndex = index
            markSelectedCard()
        }
    }

    /**
     * Reloads the cards from the hotels the map shows (the selected hotel comes first there) and
     * selects the first card.
     */
    fun resetCards() {
        cardHotels = activity.getMapHotelData() ?: ArrayList()
        selectedIndex = 0
        showCards()
    }

    /**
     * The hotel of the selected card, or null while there are no cards.
     */
    fun getSelectedHotel(): WiseHotelInfoViewModel? {
        return cardHotels.getOrNull(selectedIndex)
    }

    private fun showCards() {
        val row = cardRow ?: createCardRow() ?: return
        row.removeAllViews()
        val padding = DeviceUtil.getPixelFromDip(12f)
        for ((index, hotel) in cardHotels.withIndex()) {
            val card = LinearLayout(activity)
            card.orientation = LinearLayout.VERTICAL
            card.setPadding(padding, padding, padding, padding)
            val name = TextView(activity)
            name.text = hotel.hotelBasicInfo.hotelName
            card.addView(name)
            val price = TextView(activity)
            price.text = priceOf(hotel)
            card.addView(price)
            card.setOnClickListener {
                selectCard(index)
                activity.openHotelDetail(hotel)
            }
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.leftMargin = padding
            row.addView(card, params)
        }
        markSelectedCard()
    }

    /**
     * A row that scrolls sideways, pinned to the bottom of the card container; null when the
     * container is missing or is not a RelativeLayout.
     */
    private fun createCardRow(): LinearLayout? {
        val container = activity.window?.decorView?.findViewById<View>(cardContainerId) as? RelativeLayout ?: return null
        val scroller = HorizontalScrollView(activity)
        val row = LinearLayout(activity)
        row.orientation = LinearLayout.HORIZONTAL
        row.setPadding(0, DeviceUtil.getPixelFromDip(12f), DeviceUtil.getPixelFromDip(12f), DeviceUtil.getPixelFromDip(12f))
        scroller.addView(row)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        container.addView(scroller, params)
        cardRow = row
        return row
    }

    /** the selected card light blue, the others white */
    private fun markSelectedCard() {
        val row = cardRow ?: return
        for (i in 0 until row.childCount) {
            row.getChildAt(i).setBackgroundColor(if (i == selectedIndex) Color.parseColor("#CCE8FF") else Color.WHITE)
        }
    }

    /** "¥" and the average price (another currency by its code); empty without a price */
    private fun priceOf(hotel: WiseHotelInfoViewModel): String {
        val avgPrice = hotel.avgPrice
        if (avgPrice == null || avgPrice.price.priceValue <= 0) {
            return ""
        }
        return (if (avgPrice.currency == "RMB") "¥" else avgPrice.currency) + avgPrice.price.getPriceValueForDisplay()
    }
}
