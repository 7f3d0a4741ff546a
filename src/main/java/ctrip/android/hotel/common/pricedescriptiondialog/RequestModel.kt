/*
 * Holds display texts for a price breakdown and turns lists of HotelRoomCouponRefunds into
 * DiscountModel rows. The two setters filter refund entries and append rows to discountList and
 * taxExtraFeeList. Neither clears its list first, so calling a setter twice adds the same rows
 * again.
 */
package ctrip.android.hotel.common.pricedescriptiondialog

import android.view.View
import ctrip.android.hotel.contract.model.HotelRoomCouponRefunds
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.foundation.util.StringUtil

class RequestModel {
    var pageTitle: String? = ""

    var veilText: String? = ""

    var originalPrice: String? = ""

    val discountList: MutableList<DiscountModel> = ArrayList()

    /**
     * Skips null entries and entries with an empty refundName or a priceValue of zero or less.
     * Each kept entry becomes a row whose description is a prefix chosen by promotionType, then
     * the formatted RMB currency, then priceValueForDisplay.
     */
    fun setDiscountList(discountInfoTextList: MutableList<out HotelRoomCouponRefunds?>) {
        for (refunds in discountInfoTextList) {
            if (refunds != null) {
                if (!StringUtil.emptyOrNull(refunds.refundName) && refunds.amount.priceValue > 0) {
                    val temp = DiscountModel()
                    temp.title = refunds.refundName
                    val description = StringBuilder()
                    description.append("")
                    // With promotionType 1 and a display value of 50, the description is "-", the
                    // currency text, then 50. Type 2 gets the text prefix below, and any other
                    // type gets no prefix.
                    if (refunds.promotionType == 1) {
                        description.append("-")
                    } else if (refunds.promotionType == 2) {
                        description.append("离店后返")
                    } else if (refunds.promotionType == 2) {
                        description.append("+")
                    }
                    description.append(HotelUtil.getFormatCurrency("RMB")).append(refunds.amount.priceValueForDisplay)
                    temp.description = description.toString()
                    temp.shortDesc = refunds.shortDesc
                    discountList.add(temp)
                }
            }
        }
    }

    var pricePreText: String? = ""

    var averageTip: String? = ""

    var currency: String? = ""

    var roomPrice: String? = ""

    var taxText: String? = ""

    var bottomBarText: String? = ""

    var bottomBarClickListener: View.OnClickListener? = null

    var roomName: String? = ""

    var encryptedRoomId: String? = ""

    var checkInDateText: String? = ""

    val taxExtraFeeList: MutableList<DiscountModel> = ArrayList()

    var taxFeeAddInDisplayPrice: CharSequence? = ""

    /**
     * Unlike setDiscountList, keeps entries whose priceValue is zero or less; those rows get a
     * title but no description here.
     */
    fun setTaxExtraFee(discountInfoTextList: MutableList<out HotelRoomCouponRefunds?>) {
        for (refunds in discountInfoTextList) {
            if (refunds != null) {
                if (!StringUtil.emptyOrNull(refunds.refundName)) {
                    val temp = DiscountModel()
                    temp.title = refunds.refundName
                    if (refunds.amount.priceValue > 0) {
                        temp.description = HotelUtil.getFormatCurrency("RMB") + refunds.amount.priceValueForDisplay
                    }
                    // Refund types 133 and 134 mark the row as discountModelTypeFirst, and other
                    // rows keep DiscountModel's default type.
                    if (refunds.refundType == 133 || refunds.refundType == 134) {
                        temp.type = DiscountModelType.discountModelTypeFirst
                    }
                    temp.shortDesc = refunds.shortDesc
                    taxExtraFeeList.add(temp)
                }
            }
        }
    }
}
