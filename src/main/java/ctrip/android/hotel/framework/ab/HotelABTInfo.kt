/*
 * Holds one A/B test result with when and why it was triggered.
 */
package ctrip.android.hotel.framework.ab

import ctrip.android.service.abtest.CtripABTestingManager

class HotelABTInfo {
    var abtTestIno: CtripABTestingManager.CtripABTestResultModel? = null
    var reasson = "" //触发原因
    var callTime = "" //触发时间
}
