/*
 * Shows the current-location entry at the top of the city list, driven by the first item of a
 * CityListSection. createView inflates the layout once and hides the parts this holder does not
 * use. onGroupClick then chooses what to show from that item's cityID. Values below -5 select a
 * location-status line for locating, failed or disabled. A value of 0 selects a position entry
 * built from the airport name, combined name and city name. Any other value leaves both hidden.
 * Clickable parts are tagged with the item and use this holder as their listener, and each method
 * first delegates to an ASMUtils patch when one is returned.
 */
package ctrip.android.hotel.view.UI.citylist.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.model.citylist.CityListSection
import ctrip.android.hotel.view.UI.citylist.CityListBase
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.base.component.CtripBaseApplication
import ctrip.foundation.util.StringUtil

/**
 * 当前城市
 */
class CurrentCityHolder(
    parent: ViewGroup?,
    callBack: CityListBase?,
    isMultiSelect: Boolean
) : CityListHolder(parent, callBack, isMultiSelect), View.OnClickListener {
    override fun createView(): View? {
        val patch = ASMUtils.getInterface(
            "ed5e60c322799c18f7adbb1f8ca98c5a",
            1
        )
        if (null != patch) {
            return patch.accessFunc(
                1,
                arrayOf<Any>(),
                this
            ) as View?
        }
        val view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
            R.layout.hotel_city_select_current_item_core2,
            null
        )
        setItemView(view)
        // These parts of the shared layout are not used by this holder, so they are hidden once
        // when the view is created.
        getItemView()?.findViewById<View>(R.id.local_hot)?.visibility = View.GONE
        getItemView()?.findViewById<View>(R.id.local_hot2)?.visibility = View.GONE
        getItemView()?.findViewById<View>(R.id.city_entry_second_row)?.visibility = View.GONE
        return getItemView()
    }

    override fun onGroupClick(city: CityListSection) {
        val patch = ASMUtils.getInterface(
            "ed5e60c322799c18f7adbb1f8ca98c5a",
            2
        )
        if (null != patch) {
            patch.accessFunc(
                2,
                arrayOf<Any>(city),
                this
            )
            return
        }
        val length = city.items.size
        // An empty section hides the whole row, so no current-location entry takes up space.
        if (length == 0) {
            getItemView()?.visibility = View.GONE
            return
        }
        getItemView()?.visibility = View.VISIBLE
        val currentCity = city.items?.get(0)
        // Both blocks are reset to hidden before one is picked, because the holder is rebound. A
        // cityID such as 5 or -3 therefore leaves the row visible but empty.
        getItemView()?.findViewById<View>(R.id.position_entry)?.visibility = View.GONE
        getItemView()?.findViewById<View>(R.id.location_state)?.visibility = View.GONE
        // The !! throws if the first item, its model or its cityID is null. An ID below -5 that is
        // not -6, -7 or -8 shows location_state with whatever icon and text an earlier bind left
        // behind.
        if (currentCity?.cityModel?.cityID!! < -5) {
            getItemView()?.findViewById<View>(R.id.location_state)?.visibility = View.VISIBLE
            val locationStateImg = getItemView()?.findViewById<View>(R.id.location_icon) as ImageView
            val progress = getItemView()?.findViewById<View>(R.id.location_progress) as ProgressBar
            val locationStateText = getItemView()?.findViewById<View>(R.id.location_text) as TextView
            if (currentCity.cityModel.cityID == -6) {
                progress.visibility = View.VISIBLE
                locationStateImg.visibility = View.GONE
                // Clearing the listener undoes the one set in the -7 branch when the same view is
                // rebound.
                getItemView()?.findViewById<View>(R.id.location_state)?.setOnClickListener(null)
                locationStateText.text = "定位中..."
            } else if (currentCity.cityModel.cityID == -7) {
                locationStateImg.visibility = View.VISIBLE
                locationStateImg.setImageResource(R.drawable.hotel_city_location_fail)
                locationStateText.text = "定位失败，点击刷新"
                progress.visibility = View.GONE
                // Only the failed state is clickable, and the tag carries the item along with the
                // click.
                getItemView()?.findViewById<View>(R.id.location_state)?.setOnClickListener(this)
                getItemView()?.findViewById<View>(R.id.location_state)?.tag = currentCity
            } else if (currentCity.cityModel.cityID == -8) {
                locationStateImg.visibility = View.VISIBLE
                progress.visibility = View.GONE
                locationStateImg.setImageResource(R.drawable.hotel_city_location_unlock)
                locationStateText.text = "定位未开启"
                getItemView()?.findViewById<View>(R.id.location_state)?.setOnClickListener(null)
            }
        } else {
            if (currentCity.cityModel.cityID == 0) {
                val positionEntry = getItemView()?.findViewById<View>(R.id.position_entry)
                positionEntry?.visibility = View.VISIBLE
                // Worked example: with airportName empty, cityName_Combine empty and cityName "Y",
                // name becomes "Y" and address becomes "", so only the name line shows. With
                // airportName "A" and the same other values, name is "A" and address is "Y" with
                // the country appended.
                var address = currentCity.cityModel.cityName_Combine
                val cityName = currentCity.cityModel.cityName
                // 如果address为空，用城市名
                if (StringUtil.emptyOrNull(address)) {
                    address = cityName
                }
                // 名称用机场名字段
                var name = currentCity.cityModel.airportName
                if (StringUtil.emptyOrNull(name)) {
                    // 如果名字为空，显示地址
                    name = address
                    address = ""
                }
                // The country is appended only when an address remains after the name fallback.
                if (!StringUtil.emptyOrNull(address)) {
                    address = HotelUtils.appendCountryToDetailAddress(
                        address,
                        currentCity.cityModel
                    )
                }
                val posName = getItemView()?.findViewById<View>(R.id.position_name) as TextView
                val posAddr = getItemView()?.findViewById<View>(R.id.position_address) as TextView
                val posIcon = getItemView()?.findViewById<View>(R.id.position_icon) as ImageView
                val selectedIcon = getItemView()?.findViewById<View>(R.id.selected_icon) as ImageView
                posName.text = name
                posAddr.text = address
                // Empty lines are hidden, and non-empty lines are shown again on a later bind.
                posName.visibility = if (StringUtil.emptyOrNull(name)) View.GONE else View.VISIBLE
                posAddr.visibility = if (StringUtil.emptyOrNull(address)) View.GONE else View.VISIBLE
                positionEntry?.tag = currentCity
                positionEntry?.setOnClickListener(this)
                // The item's selected flag sets the selected state of the name and icon and the
                // visibility of the check icon.
                posName.isSelected = currentCity.isSelect
                posIcon.isSelected = currentCity.isSelect
                selectedIcon.visibility =
                    if (currentCity.isSelect) View.VISIBLE else View.GONE
            }
        }
    }
}
