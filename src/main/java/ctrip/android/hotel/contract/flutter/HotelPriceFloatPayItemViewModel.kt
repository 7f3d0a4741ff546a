/*
 * Pairs a pay type label with a list of tax detail items.
 */
package ctrip.android.hotel.contract.flutter

import java.util.ArrayList

class HotelPriceFloatPayItemViewModel {
    var payType: String? = ""
    /**
     * Starts as an empty list, not null.
     */
    var taxItems: ArrayList<HotelPriceFloatTaxDetailItemViewModel>? = ArrayList()
}
