/*
 * Supplies two start/end pairs, a before-dawn window and a decoration window, both parsed from one
 * special-offer JSON record read through HotelDBUtils. Each pair is loaded on its first request
 * and kept in an object field for later calls. The getters fall back to 0 and 6, or 22 and 6, when
 * the record is empty or its JSON cannot be parsed.
 */
package ctrip.android.hotel.framework.utils

import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.foundation.util.StringUtil
import org.json.JSONObject

object HotelTimeRuleHelper {
    private var beforeDawnRule: HotelTimeRuleModel? = null
    private var beforeDawnDecorationRule: HotelTimeRuleModel? = null

    fun getTodayBeforeDawnStartTime(): Int {
        if (beforeDawnRule == null) {
            loadBeforeDawnRule()
        }
        // A rule that is still null after loading means the record was empty or unparsable; it
        // stays null, so the next call reads the database again.
        return if (beforeDawnRule == null) 0 else beforeDawnRule!!.startTime
    }

    fun getTodayBeforeDawnEndTime(): Int {
        if (beforeDawnRule == null) {
            loadBeforeDawnRule()
        }

        return if (beforeDawnRule == null) 6 else beforeDawnRule!!.endTime
    }

    fun getTodayBeforeDawnDecorationStartTime(): Int {
        if (beforeDawnDecorationRule == null) {
            loadBeforeDawnDecorationRule()
        }
        return if (beforeDawnDecorationRule == null) 22 else beforeDawnDecorationRule!!.startTime
    }

    fun getTodayBeforeDawnDecorationEndTime(): Int {
        if (beforeDawnDecorationRule == null) {
            loadBeforeDawnDecorationRule()
        }

        return if (beforeDawnDecorationRule == null) 6 else beforeDawnDecorationRule!!.endTime
    }

    /**
     * Keys missing from a valid record fall back inside optInt, so such a record still produces a
     * cached rule of 0 and 6.
     */
    private fun loadBeforeDawnRule() {
        val offerDetail =
            HotelDBUtils.getCompatRemarkSpecialOfferByID("177076")
        if (!StringUtil.emptyOrNull(offerDetail)) {
            try {
                val offerObject = JSONObject(offerDetail!!)
                beforeDawnRule = HotelTimeRuleModel().apply {
                    startTime = offerObject.optInt("beforedawngStart", 0)
                    endTime = offerObject.optInt("beforedawngEnd", 6)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the same record as loadBeforeDawnRule but different keys, so the two rules are parsed
     * and cached independently of each other.
     */
    private fun loadBeforeDawnDecorationRule() {
        val offerDetail =
            HotelDBUtils.getCompatRemarkSpecialOfferByID("177076")
        if (!StringUtil.emptyOrNull(offerDetail)) {
            try {
                val offerObject = JSONObject(offerDetail!!)
                beforeDawnDecorationRule = HotelTimeRuleModel().apply {
                    startTime = offerObject.optInt("beforedawngPublicStart", 22)
                    endTime = offerObject.optInt("beforedawngPublicEnd", 6)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Field defaults equal the before-dawn fallbacks; the decoration loader sets both fields
     * explicitly.
     */
    class HotelTimeRuleModel {
        var startTime: Int = 0
        var endTime: Int = 6
    }
}
