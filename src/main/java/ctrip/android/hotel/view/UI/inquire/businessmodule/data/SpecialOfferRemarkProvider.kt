/*
 * Picks a special-offer remark string from HotelDBUtils by one of three fixed IDs, chosen from
 * flags on the context's data model.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.data

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext

class SpecialOfferRemarkProvider {

    fun getSpecialOfferRemark(context: ModuleContext?): String {
        if (ASMUtils.getInterface("5da47d07d90f27d264eb15c52a2886bb", 2) != null) {
            return ASMUtils.getInterface("5da47d07d90f27d264eb15c52a2886bb", 2).accessFunc(2, arrayOf(context), this) as String;
        }
        // A null context or null data yields an empty string instead of a database lookup.
        if (context == null) {
            return ""
        }
        val model = context.data
        if (model == null) {
            return ""
        }
        // remark depends on overseas city, then on whether the user is an air ticket user
        if (HotelInquireUtils.isOverseasCity(model)) {
            return HotelDBUtils.getRemarkSpecialOfferByID(152232, true)
        }
        return if (model.isAirTicketUser) {
            HotelDBUtils.getRemarkSpecialOfferByID(152231, true)
        } else HotelDBUtils.getRemarkSpecialOfferByID(152230, true)

    }
}
