/*
 * Pairs an optional flagship quick-entrance entity with a list of matched words; both start empty.
 */
package ctrip.android.hotel.viewmodel.inquire.keyword

import ctrip.android.hotel.contract.model.HotelFlagShipQuickEntranceEntity

class HotelKeywordAutocompleteFlagship {
    var flagshipInfo: HotelFlagShipQuickEntranceEntity? = null
    var matchedWords:ArrayList<String> = ArrayList()
}
