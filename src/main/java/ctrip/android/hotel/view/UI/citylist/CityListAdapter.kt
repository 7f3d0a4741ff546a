/*
 * Feeds a list view with a city picker in two bands: first one row per group section, then one row
 * per city from the type-6 section, some of which are title rows. setGroupCityList must run before
 * the list asks for rows, since it computes the row count and the offset where city rows begin.
 * getItem, getItemViewType and getView all split positions on that offset. getView inflates or
 * reuses a layout per row type and hands binding to three bind methods, which read the listener
 * and showOversea flag set beforehand. Every method first asks ASMUtils.getInterface for its index
 * and, when that returns an object, calls its accessFunc and skips its own body.
 */
package ctrip.android.hotel.view.UI.citylist

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.model.HotelCityDataModel
import ctrip.android.hotel.framework.model.citylist.CityListSection
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList
import ctrip.android.hotel.view.UI.citylist.group.CityGroupHolder
import ctrip.android.hotel.view.UI.citylist.group.CityGroupHolder2
import ctrip.android.hotel.view.UI.citylist.group.CityListHolder
import ctrip.android.hotel.view.UI.citylist.group.CurrentCityHolder
import ctrip.android.hotel.view.UI.citylist.group.GroupStyle2Holder
import ctrip.android.hotel.view.UI.citylist.group.GroupStyle5Holder
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.base.component.CtripBaseApplication
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

class CityListAdapter : BaseAdapter() {

    private val cityListEntity = HotelCityListEntity()
    /**
     * Sections as passed in; rows below groupListOffset map one-to-one onto indices of this list.
     */
    private var groupCityList: List<CityListSection> = ArrayList()
    /**
     * Items of the type-6 section, shown as the rows from groupListOffset onward.
     */
    private var cityList: List<HotelModelForCityList> = ArrayList()
    private var currentModel: HotelModelForCityList? = null
    private var showOversea = false
    /**
     * Total rows reported by getCount, summed from every section's getItemCount in
     * setGroupCityList.
     */
    private var itemCount = 0
    /**
     * First position that reads from cityList instead of groupCityList.
     */
    private var groupListOffset = 0
    /**
     * Passed to each group holder when it is created, so it must be set before rows are bound.
     */
    private var listener: CityListBase? = null

    fun setListener(listener: CityListBase) {
        // The accessFunc call receives the method index, the arguments and this adapter, and the
        // local assignment is skipped.
        if (ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 3) != null) {
            ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 3).accessFunc(3, arrayOf(listener), this)
            return
        }
        this.listener = listener
    }

    fun setCurrentModel(currentModel: HotelModelForCityList) {
        if (ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 5) != null) {
            ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 5).accessFunc(5, arrayOf(currentModel), this)
            return
        }
        this.currentModel = currentModel
    }

    /**
     * Rebuilds the row count and the offset from scratch, so the caller should notify the list of
     * a data change afterwards.
     */
    fun setGroupCityList(groupCityList: List<CityListSection>) {
        if (ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 6) != null) {
            ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 6).accessFunc(6, arrayOf(groupCityList), this)
            return
        }
        this.groupCityList = groupCityList
        itemCount = 0
        var allGroupCity: CityListSection? = null
        // If more than one section has type 6, the last one wins.
        for (section in this.groupCityList) {
            itemCount += section.getItemCount()
            if (section.type == 6) {
                allGroupCity = section
            }
        }
        // If no section has type 6, every row is a group row and the flat city list is empty.
        if (allGroupCity == null) {
            cityList = ArrayList()
            groupListOffset = itemCount
        } else {
            cityList = allGroupCity.items
            // Example: two group sections each counted as one row plus a type-6 section reporting
            // 30 rows with 30 items gives itemCount 32 and offset 2, so positions 0 and 1 are
            // groups and position 5 is cityList[3].
            groupListOffset = itemCount - allGroupCity.items.size
        }
    }

    override fun getCount(): Int {
        if (ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 7)!=null) return ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 7).accessFunc(7, arrayOf(), this) as Int
        return itemCount
    }

    override fun getItem(position: Int): Any {
        if (ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 8)!=null) return ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 8).accessFunc(8, arrayOf(position), this) as Any
        // Example with offset 2: position 1 returns groupCityList[1], position 2 returns
        // cityList[0].
        return if (position >= groupListOffset) {
            cityList[position - groupListOffset]
        } else {
            groupCityList[position]
        }
    }

    override fun getItemId(position: Int): Long {
        if (ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 11)!=null) return ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 11).accessFunc(11, arrayOf(position), this) as Long
        return position.toLong()
    }

    override fun getViewTypeCount(): Int {
        if (ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 10)!=null) return ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 10).accessFunc(10, arrayOf(), this) as Int
        // Must match the three type constants, which the list view uses to index its recycled
        // views.
        return 3
    }

    override fun getItemViewType(position: Int): Int {
        if (ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 9)!=null) return ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 9).accessFunc(9, arrayOf(position), this) as Int
        return if (position >= groupListOffset) {
            val cityModel = getItem(position) as HotelModelForCityList
            // City ids -1 and -11 mark title rows inside the city band; any other id is a
            // selectable city.
            if (cityModel.cityModel.cityID == -1 || -11 == cityModel.cityModel.cityID) TYPE_TITLE else TYPE_ITEM
        }else{
            TYPE_GROUP
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        if (ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 12)!=null) return ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 12).accessFunc(12, arrayOf(position, convertView, parent), this) as View?
        var convertView = convertView
        // The list view only passes back a recycled view of the same type, so a non-null
        // convertView already has the layout matching this branch.
        val type = getItemViewType(position)
        if (type == TYPE_TITLE) {
            if (convertView == null) {
                // Layouts are inflated with a null parent, so they get no layout params from the
                // list.
                convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_city_select_item_title_layout2, null)
            }
            val cityModel = getItem(position) as HotelModelForCityList
            bindTitleItem(convertView, cityModel)
        } else if (type == TYPE_ITEM) {
            if (convertView == null) {
                convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_city_select_item_layout2, null)
            }
            val cityModel = getItem(position) as HotelModelForCityList
            bindCityItem(convertView!!, cityModel, position)
        } else if (type == TYPE_GROUP) {
            if (convertView == null) {
                convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_city_group_item, null)
            }
            val group = getItem(position) as CityListSection
            // The group layout's root is cast to ViewGroup because bindGroupItem sets padding on
            // it and looks up its container.
            bindGroupItem(convertView as ViewGroup, group)

        }
        return convertView
    }

    /**
     * Every field of the reused row is set or hidden on each call, so state from a previous city
     * never leaks into this one.
     */
    private fun bindCityItem(convertView: View, cityModel: HotelModelForCityList, position: Int) {
        if (ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 13) != null) {
            ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 13).accessFunc(13, arrayOf(convertView, cityModel, position), this)
            return
        }
        val cityInfo = convertView.findViewById<View>(R.id.city_info) as TextView
        val selectedItem = convertView.findViewById<View>(R.id.selected_item) as ImageView
        val tagTv: TextView = convertView.findViewById<View>(R.id.common_tag) as TextView
        val splitLine = convertView.findViewById<View>(R.id.splite_line) as View
        val cityBelongCountry: TextView = convertView.findViewById<View>(R.id.city_belong_country) as TextView
        val cityInfoOverseaDesc: TextView = convertView.findViewById<View>(R.id.city_info_oversea_desc) as TextView
        cityInfo.text = cityModel.cityModel.cityName
        // The default style is applied first so a recycled row that was selected before loses the
        // highlight.
        cityInfo.setTextAppearance(CtripBaseApplication.getInstance(), R.style.text_14_333333)
        if (cityModel.isSelect) {
            cityInfo.setTextAppearance(CtripBaseApplication.getInstance(), R.style.hotel_text_14_0086f6)
            selectedItem.visibility = View.VISIBLE
        } else {
            selectedItem.visibility = View.GONE
        }
        // The divider shows only between two consecutive city rows; before a title or group row,
        // and on the last row, it is hidden.
        if (position + 1 < count) {
            if (getItem(position + 1) is HotelModelForCityList) {
                splitLine.visibility = View.VISIBLE
            } else {
                splitLine.visibility = View.GONE
            }
        } else {
            splitLine.visibility = View.GONE
        }

        // Both oversea views are hidden here and shown again only in the showOversea branch below.
        cityBelongCountry.visibility = View.GONE
        cityInfoOverseaDesc.visibility = View.GONE
        if (!StringUtil.emptyOrNull(cityModel.featureTagMode.cityTag)) {
            tagTv.visibility = View.VISIBLE
            tagTv.text = cityModel.featureTagMode.cityTag
            // The tag background is a gradient between the feature tag's two colors, built by
            // CityListHolder.createGradient.
            tagTv.background = CityListHolder.createGradient(cityModel.featureTagMode.bkgColorFrom, cityModel.featureTagMode.bkgColorTo)
        } else {
            tagTv.visibility = View.GONE
        }

        if (showOversea) {
            val cityModel = cityModel.cityModel
            var hotelCityModel: HotelCityDataModel? = null
            // When the model is not a HotelCityDataModel, hotelCityModel stays null and the
            // country and English texts get null values.
            if (cityModel is HotelCityDataModel) {
                hotelCityModel = cityModel
            }

            cityBelongCountry.visibility = View.VISIBLE
            cityInfoOverseaDesc.visibility = View.VISIBLE
            cityBelongCountry.text = hotelCityModel?.countryName
            val ssb = SpannableStringBuilder()
            // The English city name is followed by two spaces and then the English country name,
            // each in its own size 10 span with a different grey.
            ssb.append(HotelUtil.getSpannable((hotelCityModel?.cityNameEn ?: "") + "  ", 10, "#999999", false))
            ssb.append(HotelUtil.getSpannable(hotelCityModel?.countryNameEN, 10, "#cccccc", false))
            cityInfoOverseaDesc.text = ssb
        }
    }

    /**
     * Title rows never show a divider, and the text prefers cityName_Combine over cityName when
     * the combined name is present.
     */
    private fun bindTitleItem(convertView: View?, cityModel: HotelModelForCityList) {
        if (ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 14) != null) {
            ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 14).accessFunc(14, arrayOf(convertView, cityModel), this)
            return
        }

        // Falls back to the plain city name when no combined name is given
        val currentCity: String? =
        if (StringUtil.emptyOrNull(cityModel.cityModel.cityName_Combine)) cityModel.cityModel.cityName else cityModel.cityModel.cityName_Combine

        val splitLine = convertView!!.findViewById<View>(R.id.splite_line) as View
        val cityInfo = convertView.findViewById<View>(R.id.city_info) as TextView
        splitLine.visibility = View.GONE
        // For id -11, the part of the name equal to the English name is drawn in blue; if the
        // English name does not occur in it, the row falls back to currentCity.
        if (-11 == cityModel.cityModel.cityID) {
            val title = cityModel.cityModel.cityName
            val tmpEnglishTxt = cityModel.cityModel.cityNameEn
            val index = title.indexOf(tmpEnglishTxt, ignoreCase = false)
            if (index != -1) {
                val sBuilder = SpannableString(cityModel.cityModel.cityName)
                val fSpan = ForegroundColorSpan(Color.parseColor("#26aaf2"))
                // Exclusive-exclusive means text later inserted at either edge of the span is not
                // colored.
                sBuilder.setSpan(fSpan, index, index + tmpEnglishTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                cityInfo.text = sBuilder
            } else {
                cityInfo.text = currentCity
            }
        } else {
            cityInfo.text = currentCity
        }

    }

    /**
     * The holder is cached in the container's tag, so a row recycled for the same section type
     * reuses it and keeps its padding.
     */
    private fun bindGroupItem(group: ViewGroup, cityGroup: CityListSection) {
        if (ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 15) != null) {
            ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 15).accessFunc(15, arrayOf(group, cityGroup), this)
            return
        }
        val titleView = group.findViewById<View>(R.id.city_group_title) as TextView
        val container = group.findViewById<View>(R.id.city_group_container) as ViewGroup
        // Only expanded sections show their header text above the container.
        if (cityGroup.expanded) {
            titleView.visibility = View.VISIBLE
            titleView.text = cityGroup.header
        } else {
            titleView.visibility = View.GONE
        }
        var holder = container.tag
        // A holder is built, and the padding set, only when the cached tag is not already the
        // class that this section type needs. Types 1, 2, 7, 4 and 5 each map to one holder class,
        // and any other type keeps whatever holder the recycled view carried.
        if (cityGroup.type == 1) {
            if (holder !is CurrentCityHolder) {
                // listener and showOversea are captured here, so holders already in tags keep the
                // values they were built with.
                holder = CurrentCityHolder(container, listener, showOversea)
                container.tag = holder
                group.setPadding(
                        DeviceUtil.getPixelFromDip(12f),
                        DeviceUtil.getPixelFromDip(12f),
                        DeviceUtil.getPixelFromDip(12f),
                        DeviceUtil.getPixelFromDip(10f)
                )
            }
        } else if (cityGroup.type == 2) {
            if (holder !is GroupStyle2Holder) {
                holder = GroupStyle2Holder(container, listener, showOversea)
                container.tag = holder
                group.setPadding(
                        DeviceUtil.getPixelFromDip(12f),
                        0,
                        DeviceUtil.getPixelFromDip(12f),
                        DeviceUtil.getPixelFromDip(14f)
                )
            }
        } else if (cityGroup.type == 7) {
            if (holder !is CityGroupHolder2) {
                holder = CityGroupHolder2(container, listener, showOversea)
                container.tag = holder
                group.setPadding(
                        DeviceUtil.getPixelFromDip(12f),
                        DeviceUtil.getPixelFromDip(12f),
                        DeviceUtil.getPixelFromDip(12f),
                        DeviceUtil.getPixelFromDip(8f)
                )
            }
        } else if (cityGroup.type == 4) {
            if (holder !is CityGroupHolder) {
                holder = CityGroupHolder(container, listener, showOversea)
                container.tag = holder
                group.setPadding(
                        DeviceUtil.getPixelFromDip(12f),
                        DeviceUtil.getPixelFromDip(12f),
                        DeviceUtil.getPixelFromDip(12f),
                        DeviceUtil.getPixelFromDip(8f)
                )
            }
        } else if (cityGroup.type == 5) {
            if (holder !is GroupStyle5Holder) {
                holder = GroupStyle5Holder(container, listener, showOversea)
                container.tag = holder
                group.setPadding(
                        DeviceUtil.getPixelFromDip(12f),
                        DeviceUtil.getPixelFromDip(12f),
                        DeviceUtil.getPixelFromDip(12f),
                        DeviceUtil.getPixelFromDip(8f)
                )
            }
        }
        (holder as? CityListHolder)?.onGroupClick(cityGroup)
    }


    fun setShowOversea(showOversea: Boolean) {
        if (ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 16) != null) {
            // The flag reaches accessFunc as byte 1 or 0, not as a Boolean.
            ASMUtils.getInterface("95e0b8c4c60b6605c745865bde148709", 16).accessFunc(16, arrayOf(if (showOversea) 1.toByte() else 0.toByte()), this)
            return
        }
        // Read on each bind of a city row and when a group holder is created; rows already on
        // screen change only after they are rebound.
        this.showOversea = showOversea
    }

    companion object {
        /**
         * Values must stay in 0 until getViewTypeCount, since the list view uses them as indices
         * into its recycled views.
         */
        private const val TYPE_GROUP = 0
        private const val TYPE_TITLE = 1
        private const val TYPE_ITEM = 2
    }
}
