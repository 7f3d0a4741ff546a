/*
 * Reads the long-rent flag from the session. Only a Boolean attribute under hotel_long_short_rent
 * counts; a missing key or any other type yields false.
 */
package ctrip.android.hotel.framework.utils

import ctrip.android.hotel.framework.session.Session

object LongShortRentUtils {
    fun isLongRent(): Boolean {
        val hasAttribute: Boolean = Session.getSessionInstance().hasAttribute("hotel_long_short_rent")
        if (hasAttribute) {
            val attr = Session.getSessionInstance().getAttribute("hotel_long_short_rent")
            if (attr is Boolean) {
                return attr as Boolean
            }
        }
        return false
    }
}
