/*
 * Builds a hotel list insert module that shows recommended filter items from the scenario model's
 * filters group, in up to two rows under a title. createViewHolder inflates the layout and binds
 * its views, and bindData fills the title and rows and logs a show trace. Tapping an item either
 * writes a price range into the price-star filter root or adds a single filter node to
 * cacheBean.hotelCommonFilterRoot, then logs a click trace and asks fragmentCallback to apply
 * filters. Each method first asks ASMUtils.getInterface for an object under its key and index; if
 * one is returned, the call goes to its accessFunc and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.HotelCommonFilterItem
import ctrip.android.hotel.framework.filter.FilterGroup
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.android.hotel.framework.filter.FilterViewModelData
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelPriceStarRoot
import ctrip.android.hotel.viewmodel.utils.HotelUtil

/**
 * Insert module whose holder renders the scenario's recommended filters and applies the tapped one
 * to the shared filter root.
 */
class ServiceRecommendFilter : InsertViewHolder() {
    override fun isAvailable(model: HotelScenarioViewModel?): Boolean {
        val interA = ASMUtils.getInterface("2171bf1f1b77b04ffe446ccd68fce9a7", 2)
        if (interA != null) {
            return interA.accessFunc(2, arrayOf(model), this) as Boolean
        }
        // Any null along the chain gives false, so the module is offered only when the filters
        // group has at least one sub item; with exactly one item it is offered, yet bindRowOne and
        // bindRowTwo both leave their rows hidden, so only the title shows.
        return model?.scenarioModel?.filters?.subItems?.isNotEmpty() ?: false
    }

    override fun getTypeKey(): String {
        val interA = ASMUtils.getInterface("2171bf1f1b77b04ffe446ccd68fce9a7", 3)
        if (interA != null) {
            return interA.accessFunc(3, arrayOf<Any>(), this) as String
        }
        // Returns the inner ViewHolder's class name, the same string that ViewHolder.getKey
        // returns.
        return ViewHolder::class.java.name
    }

    override fun createViewHolder(): InsertViewHolder.InsertItemHolder? {
        val interA = ASMUtils.getInterface("2171bf1f1b77b04ffe446ccd68fce9a7", 1)
        if (interA != null) {
            return interA.accessFunc(1, arrayOf(), this) as InsertViewHolder.InsertItemHolder?
        }
        // With no layoutInflater no holder is built and null is returned; the layout is inflated
        // with a null parent and then handed to bindViews.
        layoutInflater?.let {
            val view = it.inflate(R.layout.hotel_list_service_recommend_filter_layout, null)
            return ViewHolder().apply {
                bindViews(view)
            }
        }
        return null
    }

    /**
     * Inner class so that it can reach cacheBean, fragmentCallback and layoutInflater, which its
     * click and logging code read.
     */
    private inner class ViewHolder : InsertViewHolder.InsertItemHolder {
        private var titleView: TextView? = null
        private var row1Layout: LinearLayout? = null
        private var row2Layout: LinearLayout? = null
        /**
         * Set in bindData and read later by buildClickList to find the tapped item's position.
         */
        private var viewModel: HotelScenarioViewModel? = null
        private var itemView: View? = null

        override fun getKey(): String {
            val interA = ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 1)
            if (interA != null) {
                return interA.accessFunc(1, arrayOf<Any>(), this) as String
            }
            return ViewHolder::class.java.name
        }

        override fun getItemView(): View? {
            val interA = ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 2)
            if (interA != null) {
                return interA.accessFunc(2, arrayOf<Any>(), this) as View?
            }
            return itemView
        }

        fun bindViews(itemView: View?) {
            val interA = ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 3)
            if (interA != null) {
                interA.accessFunc(3, arrayOf(itemView), this)
                return
            }
            // The casts are non-null, so the layout must contain title, row1 and row2, or binding
            // throws; a null view leaves all fields unset.
            itemView?.let {
                this.itemView = it
                titleView = it.findViewById(R.id.title) as TextView
                row1Layout = it.findViewById(R.id.row1) as LinearLayout
                row2Layout = it.findViewById(R.id.row2) as LinearLayout
                // Both rows start hidden, and the bindRow methods show them only when there are
                // enough items.
                row1Layout?.visibility = View.GONE
                row2Layout?.visibility = View.GONE
            }
        }

        override fun bindData(data: HotelScenarioViewModel?) {
            val interA = ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 4)
            if (interA != null) {
                interA.accessFunc(4, arrayOf(data), this)
                return
            }
            // When the filters group is null nothing is rebound, so the views keep whatever they
            // showed before.
            data?.scenarioModel?.filters?.let { groupItem ->
                viewModel = data
                titleView?.text = groupItem.data.title
                bindRowOne(groupItem.subItems)
                bindRowTwo(groupItem.subItems)
                // A show trace is sent on every successful bind, not only the first.
                logGuessFindShow(groupItem.subItems)
            }
        }

        fun bindRowOne(subItems: ArrayList<HotelCommonFilterItem>?) {
            val interA = ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 8)
            if (interA != null) {
                interA.accessFunc(8, arrayOf(subItems), this)
                return
            }
            subItems ?: return
            val size = subItems.size
            // Row one is hidden first so the early return for zero or one item leaves it hidden.
            row1Layout?.visibility = View.GONE
            when (size) {
                0, 1 -> return
                // Exactly three items all go in row one; for two items or four and more, row one
                // gets the first two. Example: five items put items 0 and 1 here.
                3 -> fillRow(row1Layout, subItems.take(3))
                else -> fillRow(row1Layout, subItems.take(2))
            }
            row1Layout?.visibility = View.VISIBLE
        }

        fun bindRowTwo(subItems: ArrayList<HotelCommonFilterItem>?) {
            val interA = ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 9)
            if (interA != null) {
                interA.accessFunc(9, arrayOf(subItems), this)
                return
            }
            subItems ?: return
            // Row two needs at least four items and always shows the third and fourth; with five
            // items, item 4 is shown in neither row.
            if (subItems.size < 4) {
                row2Layout?.visibility = View.GONE
            } else {
                fillRow(row2Layout, subItems.slice(2..3))
                row2Layout?.visibility = View.VISIBLE
            }
        }

        fun fillRow(layout: LinearLayout?, data: List<HotelCommonFilterItem>) {
            val interA = ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 10)
            if (interA != null) {
                interA.accessFunc(10, arrayOf(layout, data), this)
                return
            }
            layout ?: return
            // Every child of the row is cast to TextView, so the row layout must hold only text
            // views.
            val childCount = layout.childCount
            for (i in 0 until childCount) {
                val textView = layout.getChildAt(i) as TextView
                // Children past the end of data are hidden; a row with three children and two
                // items hides the third.
                if (i >= data.size) {
                    textView.visibility = View.GONE
                    continue
                }
                val filterItem = data[i]
                textView.text = buildItemText(filterItem.data.title, filterItem.extra.extraInfo)
                // The tag carries the item so the shared click listener knows what was tapped.
                textView.tag = filterItem
                textView.setOnClickListener(itemClickListener)
                textView.visibility = View.VISIBLE
            }
        }

        private fun buildItemText(title: String?, info: String?): SpannableStringBuilder {
            val interA =
                ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 11)
            if (interA != null) {
                return interA.accessFunc(11, arrayOf(title, info), this) as SpannableStringBuilder
            }
            val builder = SpannableStringBuilder()
            // Title at size 12, and extra info on a new line at size 10 in the same colour; info
            // is left out when it is null or empty.
            builder.append(HotelUtil.getSpannable(title, 12, "#333333", false))
            if(info?.isNotEmpty() == true){
                builder.append(HotelUtil.getSpannable("\n$info", 10, "#333333", false))
            }
            return builder
        }

        /**
         * One listener instance is shared by all item views and reads the item back from the
         * view's tag.
         */
        private val itemClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                val interA = ASMUtils.getInterface("2d8268a6cf78c84847274ba8598b0a1e", 1)
                if (interA != null) {
                    interA.accessFunc(1, arrayOf(view), this)
                    return
                }
                val item = view.tag as HotelCommonFilterItem
                val filterData = item.data
                // 价格据需特殊处理
                if ("15|Range" == filterData.filterID) {
                    val priceStarRoot =
                        cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot<ctrip.android.hotel.framework.filter.FilterGroup>("filter_root_price_star")
                    // Assumes the price-star virtual root is a HotelCommFilterRoot holding a
                    // FilterGroup child under "15"; a different type throws here.
                    val priceRoot = (priceStarRoot as HotelCommFilterRoot).getChild("15") as FilterGroup
                    val priceNode = FilterUtils.getPriceRangeNode(priceRoot)
                    if (priceNode != null) {
                        val data = priceNode.getData() as FilterViewModelData
                        data.realData.data.title = item.data.title
                        data.realData.data.value = item.data.value
                        priceNode.displayName = data.realData.data.title
                        // The node's displayName is set from the copied title, so the price
                        // section of the click trace shows the new range.
                        priceNode.getParent().requestSelect(priceNode, true)
                    } else {
                        // Without a range node the tap is dropped: no trace is logged and no
                        // filter is applied.
                        return
                    }
                } else {
                    cacheBean.hotelCommonFilterRoot.addSelectNode(FilterUtils.makeSingleFilterNode(item))
                }
                // Logged after the selection changes, so the click trace's filter list already
                // includes the tapped item.
                logGuessFindClick(item)
                fragmentCallback.onFilterApplied(null,null,"")
            }
        }


        /**
         * Sends the show trace with trip context, every offered label and the currently selected
         * leaf filters.
         */
        fun logGuessFindShow(subItems: ArrayList<HotelCommonFilterItem>) {
            val interA = ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 5)
            if (interA != null) {
                interA.accessFunc(5, arrayOf(subItems), this)
                return
            }
            val params = HashMap<String, Any>(5).apply {
                put("subtab", if (cacheBean.isOverseasHotel) "oversea" else "inland")
                put("cityid", cacheBean.cityModel.cityID)
                put("checkin", cacheBean.checkInDate)
                put("checkout", cacheBean.checkOutDate)
                put("showlist", buildShowList(subItems))
                put("filterlist", buildFilterList())
            }
            HotelActionLogUtil.logTrace("htl_list_guessfind_show", params)
        }

        fun buildShowList(subItems: ArrayList<HotelCommonFilterItem>): ArrayList<HashMap<String, Any>> {
            val interA =
                ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 7)
            if (interA != null) {
                return interA.accessFunc(7, arrayOf(subItems), this) as ArrayList<HashMap<String, Any>>
            }
            // Positions are one-based in list order; for items [a, b, c], b gets labelpos 2.
            return subItems.mapIndexed { index, filterItem ->
                HashMap<String, Any>(3).apply {
                    put("labelid", filterItem.data.filterID)
                    put("labelname", filterItem.data.title)
                    put("labelpos", index + 1)
                }
            }.toCollection(ArrayList())
        }

        fun buildFilterList(): ArrayList<HashMap<String, Any>> {
            val interA =
                ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 6)
            if (interA != null) {
                return interA.accessFunc(6, arrayOf(), this) as ArrayList<HashMap<String, Any>>
            }
            // Every selected leaf node's data is cast to FilterViewModelData, and its realData
            // supplies the fields.
            return cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes().map { node ->
                val viewModelData = node.getData() as FilterViewModelData
                val commonItem = viewModelData.realData
                HashMap<String, Any>(6).apply {
                    put("filtertype", commonItem.data.type)
                    put("filtersubtype", commonItem.data.subType)
                    put("filtername", commonItem.data.title)
                    // filtername and filtertitle both carry the item title.
                    put("filtertitle", commonItem.data.title)
                    put("filterid", commonItem.data.filterID)
                    put("filtervalue", commonItem.data.value)
                }
            }.toCollection(ArrayList())
        }

        /**
         * Sends the click trace with trip context, the tapped label and the selected filters
         * grouped by section.
         */
        fun logGuessFindClick(item: HotelCommonFilterItem) {
            val interA = ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 13)
            if (interA != null) {
                interA.accessFunc(13, arrayOf(item), this)
                return
            }
            val params = HashMap<String, Any>(5).apply {
                put("subtab", if (cacheBean.isOverseasHotel) "oversea" else "inland")
                put("cityid", cacheBean.cityModel.cityID)
                put("checkin", cacheBean.checkInDate)
                put("checkout", cacheBean.checkOutDate)
                put("clicklist", buildClickList(item))
                put("filterlist", buildSelectedFilterList())
            }
            HotelActionLogUtil.logTrace("htl_list_guessfind_click", params)
        }

        fun buildClickList(item: HotelCommonFilterItem): ArrayList<HashMap<String, Any>> {
            val interA = ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 14)
            if (interA != null) {
                return interA.accessFunc(14, arrayOf(item), this) as ArrayList<HashMap<String, Any>>
            }
            return ArrayList<HashMap<String, Any>>(1).apply {
                add(HashMap<String, Any>(3).apply {
                    put("labelid", item.data.filterID)
                    put("labelname", item.data.title)
                    // indexOf uses equality against the list bound in bindData; an item not found
                    // gives -1, so labelpos becomes 0.
                    put("labelpos", (viewModel?.scenarioModel?.filters?.subItems?.indexOf(item) ?: -1) + 1)
                })
            }
        }

        fun buildSelectedFilterList(): ArrayList<HashMap<String, Any>> {
            val interA =
                ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 15)
            if (interA != null) {
                return interA.accessFunc(15, arrayOf(), this) as ArrayList<HashMap<String, Any>>
            }
            // Adds five maps, one per section, in the order sort, distance, filter, price, star;
            // the price list wraps one possibly null node, which buildFilterSection skips.
            return ArrayList<HashMap<String, Any>>(4).apply {
                // sort
                add(buildFilterSection(
                    "sort",
                    cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot<ctrip.android.hotel.framework.filter.FilterGroup>("filter_root_sort")
                        .getSelectedLeafNodes()))

                // distance
                add(buildFilterSection(
                    "distance",
                    cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot<ctrip.android.hotel.framework.filter.FilterGroup>("filter_root_location")
                        .getSelectedLeafNodes()))

                // filter
                add(buildFilterSection(
                    "filter",
                    cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot<ctrip.android.hotel.framework.filter.FilterGroup>("filter_root_list")
                        .getSelectedLeafNodes()))

                // price
                add(buildFilterSection(
                    "price",
                    listOf((cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star") as HotelPriceStarRoot).priceSelectedNode)
                ))

                // star
                add(buildFilterSection(
                    "star",
                    (cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star") as HotelPriceStarRoot).starSelectedNodeList))
            }
        }

        fun buildFilterSection(key: String, selectedNodes: List<FilterNode?>): HashMap<String, Any> {
            val interA =
                ASMUtils.getInterface("d0edfe06b22865688cd6f9b0861bdd6a", 16)
            if (interA != null) {
                return interA.accessFunc(16, arrayOf(key, selectedNodes), this) as HashMap<String, Any>
            }
            // Joins the display names of the non-null nodes with commas; nodes A, null, B give
            // "A,B".
            val sb = StringBuilder()
            selectedNodes.forEach { node ->
                node?.let {
                    sb.append(node.displayName).append(",")
                }
            }

            // Removes the trailing comma; with no non-null nodes the builder stays empty and
            // nothing is removed.
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(sb.length - 1)
            }

            // Returns a single entry mapping the section key to the joined names, an empty string
            // when nothing is selected.
            return HashMap<String, Any>(1).apply {
                put(key, sb.toString())
            }
        }
    }
}
