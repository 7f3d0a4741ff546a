/*
 * Decides whether the header for one group of search results is shown and what text it carries.
 * shouldShow reads the description at headerIndex from the bean's notUniqueHeaderDescriptions,
 * compares it with the previous group's, and saves the text in the description field.
 * onHeaderCreate later reuses or inflates the header view and fills it from that field, so
 * shouldShow must run first or the header stays hidden. Each method first hands its call to the
 * object that ASMUtils.getInterface returns for its key and index, if there is one.
 */
package ctrip.android.hotel.view.UI.list.adapter.header

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.view.UI.list.HotelListUtils
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean

import kotlin.math.min

class NotUniqueSearchHeader(
    activity: Activity?,
    cacheBean: HotelListCacheBean?,
    private val headerIndex: Int
) : BaseHeaderCreator(activity, cacheBean) {

    /**
     * Written only by shouldShow and read only by onHeaderCreate; it is empty until shouldShow
     * returns true and is cleared again whenever it returns false.
     */
    private var description: String = ""

    override fun onHeaderCreate(view: View?, parent: ViewGroup?): View? {
        if (ASMUtils.getInterface("74c358234f321f4af6243484f1a2f5d4", 3) != null) {
            return ASMUtils.getInterface("74c358234f321f4af6243484f1a2f5d4",
                3).accessFunc(3, arrayOf(view, parent), this) as View?
        }
        // A recycled view is reused; only a null view causes inflation, with attachToRoot false so
        // the caller adds it to parent.
        val headerView = view ?: inflater.inflate(R.layout.hotel_list_not_unique_search_header, parent, false)
        headerView?.findViewById<TextView>(R.id.unique_search_header_text)?.text = description
        headerView?.visibility = if (TextUtils.isEmpty(description)) View.GONE else View.VISIBLE
        return headerView
    }

    override fun updateContent(bean: HotelListCacheBean?) {
        if (ASMUtils.getInterface("74c358234f321f4af6243484f1a2f5d4", 2) != null) {
            ASMUtils.getInterface("74c358234f321f4af6243484f1a2f5d4", 2).accessFunc(2, arrayOf(bean), this);
            return
        }
    }

    override fun shouldShow(bean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("74c358234f321f4af6243484f1a2f5d4", 1) != null) {
            return ASMUtils.getInterface("74c358234f321f4af6243484f1a2f5d4",
                1).accessFunc(1, arrayOf(bean), this) as Boolean
        }
        bean ?: return false
        val descriptions = bean.notUniqueHeaderDescriptions ?: return false

        // For headerIndex 0 the previous index is -1, outside indices, so it counts as empty; with
        // ["A","A","B"], index 1 is hidden because it matches index 0, and index 2 is shown.
        val lastDescription = if (headerIndex - 1 in descriptions.indices) descriptions[headerIndex - 1] else ""
        val nowDescription = if (headerIndex in descriptions.indices) descriptions[headerIndex] else ""

        // Shown only when this group's description is set and differs from the previous group's
        var result = !nowDescription.isNullOrEmpty() && nowDescription != lastDescription
        // Only the group at index 2 gets this extra check: its hotel list (or the last list if
        // fewer exist) must be non-empty, or the header is hidden.
        if (headerIndex == 2 && headerIndex < descriptions.size && bean.notUniqueSearchHotelList.isNotEmpty()) {
            val hotels = bean.notUniqueSearchHotelList[min(headerIndex, bean.notUniqueSearchHotelList.size - 1)]
            if (CollectionUtils.isListEmpty(hotels)) {
                result = false
            }
        }
        // The stored text is passed through removeMapCenterTemplateForDistance, while the
        // show/hide decision uses the raw description.
        description = if (result) HotelListUtils.removeMapCenterTemplateForDistance(bean, nowDescription) else ""
        return result
    }
}
