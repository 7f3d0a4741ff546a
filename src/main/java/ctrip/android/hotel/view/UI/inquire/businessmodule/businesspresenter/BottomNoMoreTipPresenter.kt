/*
 * Supplies the footer row of the hotel inquiry waterfall information list as a module whose
 * adapter inflates one tip layout and fills it from the shared ModuleContext data. isShow admits
 * the module only for a non-empty content list with isClock false. Each bind compares the current
 * page index with the page maximum to choose between a loading text with spinner and an
 * end-of-list text without it. Showing the end text with non-empty tab and content lists also logs
 * a trace event carrying the current search parameters. Each overridden method and holder getter
 * first asks ASMUtils.getInterface for an object and, when one is returned, hands the call to its
 * accessFunc instead of running the local body.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils
import ctrip.android.hotel.view.UI.inquire.TabTypeUtils
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory

/**
 * Bottom tip of the waterfall information list: a loading hint while more pages remain, otherwise a "no more" hint.
 */
class BottomNoMoreTipPresenter(context: ModuleContext, moduleView: ModuleViewFactory<*>) : BaseModule(context, moduleView) {
    init {
        // Assigned during construction; as an inner class, BottomTipAdapter reads this presenter's
        // context and data directly.
        adapter = BottomTipAdapter()
    }

    override fun getView(): View? {
        // A non-null result for this key and index 1 supplies the view through accessFunc;
        // otherwise the module's own view property is returned.
        val patch = ASMUtils.getInterface("395bbf796cb47566d3d9ebea6be39a44", 1)
        return if (patch != null) patch.accessFunc(1, emptyArray<Any>(), this) as View? else view
    }

    override fun isShow(): Boolean {
        val patch = ASMUtils.getInterface("395bbf796cb47566d3d9ebea6be39a44", 2)
        if (patch != null) {
            return patch.accessFunc(2, emptyArray<Any>(), this) as Boolean
        }
        // True only when the content list holds at least one entry and isClock is false; a null
        // context, data or list short-circuits to false.
        return context != null && context.data != null && context.data.fallsInformationContentList != null && context.data.fallsInformationContentList.size > 0 && context != null && context.data != null && !context.data.isClock
    }

    /**
     * Looks up the tip text and progress bar once per inflated footer; either field stays null if
     * the layout lacks that id, which the nullable getters and safe calls tolerate.
     */
    private inner class BottomTipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var tipView: TextView? = null
        private var loadingBar: ProgressBar? = null
        fun getTipView(): TextView? {
            val patch = ASMUtils.getInterface("dc166238c8ab408141ab7615f55677c6", 1)
            return if (patch != null) patch.accessFunc(1, emptyArray<Any>(), this) as TextView? else tipView
        }

        fun getLoadingBar(): ProgressBar? {
            val patch = ASMUtils.getInterface("dc166238c8ab408141ab7615f55677c6", 3)
            return if (patch != null) patch.accessFunc(3, emptyArray<Any>(), this) as ProgressBar? else loadingBar
        }

        init {
            tipView = itemView.findViewById(R.id.tv_falls_information_bottom_tips)
            loadingBar = itemView.findViewById(R.id.pb_falls_information_bottom_loading)
        }
    }

    private inner class BottomTipAdapter : ModuleAdapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val patch = ASMUtils.getInterface("49538f2063c98512fde3358d9c2d95b8", 1)
            if (patch != null) {
                return patch.accessFunc(1, arrayOf<Any?>(parent, viewType), this) as RecyclerView.ViewHolder
            }
            // attachToRoot is false, so the recyclerView only supplies layout parameters and
            // RecyclerView attaches the item view itself.
            val view = LayoutInflater.from(context.context).inflate(R.layout.hotel_inquire_bottom_no_more_tip_layout, context.recyclerView, false)
            return BottomTipViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val patch = ASMUtils.getInterface("49538f2063c98512fde3358d9c2d95b8", 2)
            if (patch != null) {
                patch.accessFunc(2, arrayOf(holder, position), this)
                return
            }
            updateVisibility(holder)
            // The cast relies on onCreateViewHolder having built this holder type; any other
            // holder would throw ClassCastException.
            val bottomTipViewHolder = holder as BottomTipViewHolder
            val data = context.data
            // Example: page index 2 with max count 5 gives the loading text and visible spinner;
            // index 5 with max 5 gives the end text and a gone spinner.
            val isLoading = data.fallsInformationCurrentPageIndex < data.fallsInformationPageMaxCount
            bottomTipViewHolder.getTipView()?.text = if (isLoading) "加载中..." else "没有更多了"
            bottomTipViewHolder.getLoadingBar()?.visibility = if (isLoading) View.VISIBLE else View.GONE
            val tabs = data.fallsInformationTabList
            val contents = data.fallsInformationContentList
            // The trace is logged only for the end state with non-empty tab and content lists and
            // a visible tip view, and binding runs again on each rebind, so the event can repeat.
            if (!isLoading && tabs != null && tabs.size > 0 && contents != null && contents.size > 0) {
                val tipView = bottomTipViewHolder.getTipView()
                if (tipView != null && tipView.visibility == View.VISIBLE) {
                    if ("没有更多了".equals(bottomTipViewHolder.getTipView()?.text.toString(), ignoreCase = true)) {
                        val labelName: String
                        // An out-of-range tab position falls back to an empty label, e.g. position
                        // 3 with two tabs gives an empty tabname.
                        labelName = if (tabs.size > 0 && tabs.size > data.fallsInformationCurrentTabPosition) {
                            tabs[data.fallsInformationCurrentTabPosition].labelName
                        } else {
                            ""
                        }
                        // The inn tab check is tested first, so it takes precedence over the
                        // overseas flag when choosing subchannel.
                        var subchannel = if (TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(data))) "10650035772" else if (data.isOverseasHotel) "oversea" else "inland"
                        val widget_index = data.fallsInformationCurrentTabPosition.toString()
                        val map: MutableMap<String, Any?> = HashMap()
                        map["subchannel"] = subchannel
                        map["Checkin"] = data.checkInDate
                        map["Checkout"] = data.checkOutDate
                        map["Checkin"] = data.checkInDate
                        map["Checkout"] = data.checkOutDate
                        map["DestinationID"] = HotelInquireUtils.getDestination(data.cityModel)
                        map["KeywordInput"] = HotelInquireUtils.getInputKeyWords(data.hotelCommonFilterRoot)
                        map["SearchType"] = HotelInquireUtils.getDestinationSearchType(data.hotelCommonFilterRoot)
                        // The same helper yields the Price entry with "15" and the Star entry with
                        // "16", both read from the same filter root.
                        map["Price"] = HotelInquireUtils.getPriceStarDisplay("15", data.hotelCommonFilterRoot)
                        map["Star"] = HotelInquireUtils.getPriceStarDisplay("16", data.hotelCommonFilterRoot)
                        map["RoomQuantity"] = data.roomQuantity.toString()
                        // Called with 1 for AdultNum and 2 for ChildNum, over the same filter root
                        // and overseas flag.
                        map["AdultNum"] = HotelInquireUtils.getAdult_Child_Num(1, data.hotelCommonFilterRoot, data.isOverseasHotel)
                        map["ChildNum"] = HotelInquireUtils.getAdult_Child_Num(2, data.hotelCommonFilterRoot, data.isOverseasHotel)
                        map["tabname"] = labelName
                        // tabindex is the current tab position as text even when tabname fell back
                        // to empty.
                        map["tabindex"] = widget_index
                        map["tracelogid"] = data.fallsInformationDataTraceLogId
                        HotelActionLogUtil.logTrace("htl_inquire_waterfall_itemend_show", map)
                    }
                }
            }
        }
    }
}
