package ctrip.android.hotel.view.UI.list.map.presenter

import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel

/**
 * Bottom cards of the list map: one card per hotel the map shows, one of them selected.
 */
class MapBottomCardController(private val activity: HotelListMapActivity, private val cacheBean: HotelListCacheBean?, private val cardContainerId: Int) {
    private var cardHotels: List<WiseHotelInfoViewModel> = ArrayList()
    private var selectedIndex = 0

    /**
     * Selects the card at index; an index outside the cards leaves the selection as it was.
     */
    fun selectCard(index: Int) {
        if (index >= 0 && index < cardHotels.size) {
            selectedIndex = index
        }
    }

    /**
     * Reloads the cards from the hotels the map shows (the selected hotel comes first there) and
     * selects the first card.
     */
    fun resetCards() {
        cardHotels = activity.getMapHotelData() ?: ArrayList()
        selectedIndex = 0
    }

    /**
     * The hotel of the selected card, or null while there are no cards.
     */
    fun getSelectedHotel(): WiseHotelInfoViewModel? {
        return cardHotels.getOrNull(selectedIndex)
    }
}
