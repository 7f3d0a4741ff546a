/*
 * Builds a grouped city index row. createView inflates the layout once and stores it as the
 * holder's item view. onGroupClick then fills that view's AverageLinearLayout with one text cell
 * for each city in a CityListSection. Each generated cell carries its section item as tag and this
 * holder as click listener, so clicks come back to this holder's onClick. Both methods first ask
 * ASMUtils for a handler; when one is returned, they pass the call to it and skip their own body.
 */
package ctrip.android.hotel.view.UI.citylist.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.model.HotelCityModel
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.framework.model.citylist.CityListSection
import ctrip.android.hotel.framework.utils.HotelLocationUtils
import ctrip.android.hotel.view.UI.citylist.CityListBase
import ctrip.android.hotel.view.common.widget.viewgroup.AverageLinearLayout
import ctrip.android.location.CTLocationUtil
import ctrip.base.component.CtripBaseApplication
import ctrip.foundation.util.StringUtil

class GroupStyle2Holder(
    group: ViewGroup?,
    callback: CityListBase?,
    grouped: Boolean
) : CityListHolder(group, callback, grouped) {

    override fun createView(): View? {
        if (ASMUtils.getInterface("c4d9d7516e13cd254c758b2305d0d102", 1) != null) {
            return ASMUtils.getInterface("c4d9d7516e13cd254c758b2305d0d102", 1).accessFunc(1, arrayOfNulls<Any>(0), this) as View?
        }
        // Inflates with the application context and no parent, so the root's XML layout params are
        // not applied. setItemView must run before getItemView can return the view.
        val view = LayoutInflater.from(CtripBaseApplication.getInstance())
            .inflate(R.layout.hotel_city_group_index, null)
        setItemView(view)
        return getItemView()
    }

    override fun onGroupClick(groupCity: CityListSection) {
        if (ASMUtils.getInterface("c4d9d7516e13cd254c758b2305d0d102", 2) != null) {
            ASMUtils.getInterface("c4d9d7516e13cd254c758b2305d0d102", 2).accessFunc(2, arrayOf(groupCity), this)
            return
        }
        getItemView()?.visibility = View.VISIBLE
        val bottom =
            getItemView()?.findViewById<View>(R.id.city_index_group) as AverageLinearLayout
        // Sets the grid's column count from the section before any cells are bound.
        bottom.initAttr(groupCity.columns, 0)
        val items: MutableList<View> =
            ArrayList()
        // Only items whose cityModel is a HotelCity produce a cell. Any other model is skipped
        // without a placeholder, so the grid can hold fewer cells than groupCity.items.
        for (item in groupCity.items) {
            if (item.cityModel is HotelCity) {
                // Each city falls into one of three cases, checked in order: city id -9 becomes
                // the more entry, local hot data shows the title from its addition info, and
                // everything else shows its city name.
                val addInfo =
                    HotelCityModel.cityModelToHotelCityModel(item.cityModel as HotelCity).hotelAdditionInfoModel
                //更多item
                if (item.cityModel.cityID == -9) {
                    HotelLocationUtils.isOverseaLocation(CTLocationUtil.getCachedCoordinate())
                    val content: CharSequence
                    content =
                            createIconText("更多", R.drawable.hotel_city_gray_arrow)
                    // The more entry is the text 更多 with a gray arrow icon. Like the city cells,
                    // it is tagged with its own item, and the loop moves on without checking local
                    // hot data.
                    val view = createTextItem(content, item, false, false)
                    view?.setOnClickListener(this)
                    view?.tag = item
                    view?.setOnClickListener(this)
                    if (view != null) {
                        items.add(view)
                    }
                    continue
                }
                // For local hot data, the label is the addition info's item.data.title. An entry
                // flagged as local hot data but with no item gets no cell at all.
                if (addInfo != null && addInfo.isLocalHotData) {
                    //如果是 本地&热门城市 item
                    if (addInfo.isLocalHotData && addInfo.item != null) {
                        val info =
                            HotelCityModel.cityModelToHotelCityModel(item.cityModel as HotelCity).hotelAdditionInfoModel
                        val content: CharSequence = info.item.data.title
                        val view = createTextItem(content, item, true, false)
                        if (view != null) {
                            view.tag = item
                            view.setOnClickListener(this)
                            items.add(view)
                        }
                    }
                } else
                //其他item
                {
                    var cityName_Combine = item.cityModel.cityName_Combine
                    val cityName = item.cityModel.cityName
                    // Fallback example: an empty or null cityName_Combine with cityName X displays
                    // X. A non-empty combined name is always preferred over cityName.
                    if (StringUtil.emptyOrNull(cityName_Combine)) {
                        cityName_Combine = cityName
                    }
                    val content: CharSequence = cityName_Combine
                    val view = createTextItem(content, item, true, true)
                    if (view != null) {
                        view.tag = item
                        view.setOnClickListener(this)
                        items.add(view)
                    }
                }
            }
        }
        // Hands the collected cells, in section order minus any skipped entries, to bindItems
        // together with the grid.
        bindItems(bottom, items)
    }
}
