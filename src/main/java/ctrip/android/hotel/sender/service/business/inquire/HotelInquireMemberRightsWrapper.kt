/*
 * Builds the member-rights request for the hotel inquiry page from the search state held in a
 * HotelInquireMainCacheBean, then writes the outcome into that bean's memberRightModel. A
 * successful typed response updates the model directly. A response of another type, or a failed
 * call, falls back to member level, perception title and background stored under the "Hotel"
 * domain of CTStorage.
 */
package ctrip.android.hotel.sender.service.business.inquire

import ctrip.android.basebusiness.db.CTStorage
import ctrip.android.hotel.contract.HotelFrontPageTopLandRequest
import ctrip.android.hotel.contract.HotelFrontPageTopLandResponse
import ctrip.android.hotel.contract.model.ABExperiment
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
import ctrip.android.hotel.view.UI.inquire.MemberLevelColors
import ctrip.android.hotel.view.UI.inquire.memberright.HotelInquireMemberRightModel
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.business.CtripBusinessBean

/**
 * 会员权益请求包装
 * - 参数来自 [HotelInquireMainCacheBean]
 * - 失败或无有效响应时使用本地存储的会员信息
 */
class HotelInquireMemberRightsWrapper(
    val cacheBean: HotelInquireMainCacheBean?,
    val isNewCustomer: Boolean
) : IHotelLightServiceRequest {

    override fun buildRequest(): CtripBusinessBean {
        val request = HotelFrontPageTopLandRequest()
        // With no cache bean, an empty request is sent and no fields are filled.
        val cacheBean = cacheBean ?: return request
        val filterRoot = cacheBean.hotelCommonFilterRoot

        val filterRoot2: HotelAdultChildFilterRoot? =
            filterRoot.getVirtualFilterRoot("filter_child_age") as? HotelAdultChildFilterRoot

        // If the child-age virtual filter is missing or of another type, both counts default to 0.
        val adultCount = filterRoot2?.adultSelectCount() ?: 0
        val childCount = filterRoot2?.childSelectCount() ?: 0

        request.cityID = cacheBean.cityModel.cityID
        request.countryType = 1
        request.adultNum = adultCount
        request.childNum = childCount
        request.checkInDate = cacheBean.checkInDate
        request.checkOutDate = cacheBean.checkOutDate
        request.districtID = cacheBean.getDistrictID()
        request.provinceID = cacheBean.getProvinceId()

        // The AB experiment entry is attached only for returning customers when the expand switch
        // is on; otherwise abtResults is left as constructed.
        if (!isNewCustomer && HotelUtils.isHitInquireMemberRightExpand()) {
            request.abtResults.add(
                ABExperiment().apply {
                    abResult = "E"
                    abNO = "210402_HTL_redhy"
                }
            )
        }

        return request
    }

    override fun handle(responseBean: CtripBusinessBean?) {
        var model: HotelInquireMemberRightModel? = null
        // Only a HotelFrontPageTopLandResponse counts as success; null or any other bean type
        // takes the stored-value fallback below.
        if (responseBean != null && responseBean is HotelFrontPageTopLandResponse) {
            MemberLevelColors.onTopLandResponse()
            model = cacheBean?.memberRightModel
            model?.updateFromResponse(responseBean)
        } else {
            model = cacheBean?.memberRightModel
            applyStoredMemberRights(model)
        }
    }

    /**
     * The raw failure bean is handed to the model first, and stored values are then laid over
     * whatever that call set.
     */
    override fun handleFail(responseBean: CtripBusinessBean?) {
        cacheBean?.memberRightModel?.onBusinessResult(responseBean)
        val mr = cacheBean?.memberRightModel
        applyStoredMemberRights(mr)
    }

    private fun applyStoredMemberRights(model: HotelInquireMemberRightModel?) {
        val memberLevel = CTStorage.getInstance().get("Hotel", "memberLevel", "")
        // Each stored value is applied only when non-empty, so a missing key leaves the model's
        // current value in place; the level is parsed as an Int.
        memberLevel?.takeIf { it.isNotEmpty() }?.let { model?.setMemberLevel(it.toInt()) }

        val perceptionTitle = CTStorage.getInstance().get("Hotel", "memberPerceptionTitle", "")
        perceptionTitle?.takeIf { it.isNotEmpty() }?.let { model?.setPerceptionTitle(it) }

        val perceptionBg = CTStorage.getInstance().get("Hotel", "memberPerceptionBackground", "")
        perceptionBg?.takeIf { it.isNotEmpty() }?.let { model?.setPerceptionBackground(it) }
    }
}
