/*
 * Builds the city-index grid for one section. On creation it inflates the group index layout.
 * onGroupClick turns each item of a CityListSection into a text cell and lays the cells out with
 * the section's column count. Every cell carries its item as tag and this holder as click
 * listener, so a tap returns to the inherited onClick, which hands the model to the callback. Each
 * method first hands its arguments to an ASMUtils interface when one is returned for its key, and
 * then skips its own body.
 */
package ctrip.android.hotel.view.UI.citylist.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.model.HotelCityModel
import ctrip.android.hotel.framework.model.citylist.CityListSection
import ctrip.android.hotel.view.UI.citylist.CityListBase
import ctrip.android.hotel.view.common.widget.viewgroup.AverageLinearLayout
import ctrip.base.component.CtripBaseApplication
import ctrip.foundation.util.StringUtil

class CityGroupHolder(
    container: ViewGroup?,
    callback: CityListBase?,
    groupped: Boolean
) : CityListHolder(container, callback, groupped) {
    override fun onGroupClick(groupCity: CityListSection) {
        // When ASMUtils returns an interface for this key, the whole call goes to its accessFunc
        // and the grid is not built here.
        if (ASMUtils.getInterface(
                "90972820c579b2707ec6d65a9570d096",
                2
            ) != null
        ) {
            ASMUtils.getInterface("90972820c579b2707ec6d65a9570d096", 2).accessFunc(
                2,
                arrayOf<Any?>(groupCity),
                this
            )
            return
        }
        val view = getItemView()
        // The non-null cast throws if getItemView returns null or the layout has no
        // city_index_group, so createView must have run first.
        val layout = view?.findViewById<View>(R.id.city_index_group) as AverageLinearLayout
        // The layout is set up with the section's column count before any child is bound.
        layout.initAttr(groupCity.columns, 0)
        val viewList: MutableList<View> = ArrayList()
        for (item in groupCity.items) {
            val cityName: String
            // For type 4 the combined name is trimmed. "X#Y" yields "Y". "X#" splits to just ["X"]
            // once trailing empties are dropped, so it yields an empty name. "X,Y" yields "X". An
            // empty combined name falls back to cityName.
            if (groupCity.type == 4) {
                var cn = item.cityModel.cityName_Combine
                if (StringUtil.emptyOrNull(cn)) {
                    cityName = item.cityModel.cityName
                } else {
                    if (cn.contains("#")) {
                        val split =
                            cn.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        if (split.size > 1 && !StringUtil.emptyOrNull(split[1])) {
                            cn = split[1]
                        } else {
                            cn = ""
                        }
                    } else if (cn.contains(",")) {
                        cn = cn.substring(0, cn.indexOf(","))
                    }
                    cityName = cn
                }
            } else {
                cityName = item.cityModel.cityName
            }
            val keywordName =
                (item.cityModel as? HotelCityModel)?.hotelAdditionInfoModel?.keywordName
            // The feature tag is bound only when keywordName is empty or null, so a HotelCityModel
            // with a keywordName gets no tag.
            val cityItemView: RelativeLayout? = createTextItem(
                cityName,
                item, true, StringUtil.emptyOrNull(keywordName)
            )
            // The tag and listener route a tap on this cell to onClick, which reads the tag as
            // HotelModelForCityList.
            cityItemView?.setOnClickListener(this)
            cityItemView?.tag = item
            if (cityItemView != null) {
                viewList.add(cityItemView)
            }
        }
        // Applies equal-weight params and binds the new cells into the layout.
        bindItems(layout, viewList)
    }

    /**
     * The view is inflated with the application context and no parent. It is stored through
     * setItemView so the constructor and later createTextItem calls see the same view.
     */
    override fun createView(): View? {
        if (ASMUtils.getInterface(
                "90972820c579b2707ec6d65a9570d096",
                1
            ) != null
        ) return ASMUtils.getInterface(
            "90972820c579b2707ec6d65a9570d096",
            1
        ).accessFunc(1, arrayOf<Any?>(), this) as View?
        val view = LayoutInflater.from(CtripBaseApplication.getInstance())
            .inflate(R.layout.hotel_city_group_index, null)
        setItemView(view)
        return getItemView()
    }
}
